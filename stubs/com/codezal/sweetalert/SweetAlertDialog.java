// Stand-in for the SweetAlert dialog library, which no registry here serves: a plain alert dialog
// with a title, a text, a confirm button and an optional cancel button. A button with a click
// listener leaves closing the dialog to it; one without closes the dialog.
package com.codezal.sweetalert;

import android.app.AlertDialog;
import android.content.Context;

public class SweetAlertDialog extends AlertDialog {
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;
    private String cancelText = "Cancel";
    private boolean showCancel;

    /**
     * The alert type is ignored, so no type icon or animation is shown, unlike the library, which
     * draws one per type.
     */
    public SweetAlertDialog(Context context, int alertType) {
        super(context);
    }

    public SweetAlertDialog setTitleText(String text) {
        setTitle(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        setMessage(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        setButton(BUTTON_POSITIVE, text, (OnClickListener) null);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        return this;
    }

    @Override
    public void show() {
        if (showCancel) setButton(BUTTON_NEGATIVE, cancelText, (OnClickListener) null);
        super.show();
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> click(confirmClickListener));
        if (showCancel) getButton(BUTTON_NEGATIVE).setOnClickListener(v -> click(cancelClickListener));
    }

    private void click(OnSweetClickListener listener) {
        if (listener != null) listener.onClick(this);
        else dismiss();
    }
}
