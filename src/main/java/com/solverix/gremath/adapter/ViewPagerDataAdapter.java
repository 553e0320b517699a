/*
 * Pages through the practice questions of one chapter table and lets the user answer each question
 * once. A tap on an option records the letter in the SingleItem and, through Data.setUserAns, in
 * the table. It then colours the chosen option green or red, marks the right option green and
 * reveals the solution button after a wrong answer. Pages built again later are recoloured in
 * xmlLink from the stored answer, so each page's colours follow getUserAns. The solution text
 * toggles with a height animation, and once all answers are in, a dialog offers a reset that
 * clears the table and closes the activity.
 */
package com.solverix.gremath.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.solverix.gremath.R;
import com.solverix.gremath.datahelper.Data;
import com.solverix.gremath.datahelper.SingleItem;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ViewPagerAdapter - Inflate the Question and Answer
 * */
public class ViewPagerDataAdapter extends PagerAdapter implements View.OnClickListener {

    Context context;
    ArrayList<SingleItem> subCatAllData;
    /**
     * Chapter table name, passed to Data when answers are saved and when the chapter is reset.
     */
    String tblName = null;
    Data databaseHelper;


    public ViewPagerDataAdapter(ArrayList<SingleItem> data, String tblName,Context context) {
        this.subCatAllData = data;
        this.context = context;
        this.tblName = tblName;
        databaseHelper = new Data(context);
    }

    @Override
    public int getCount() {
        return subCatAllData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the root views returned by instantiateItem, so the root of
        // single_question_layout must be a ScrollView. The casts in destroyItem and the solution
        // handler need this too.
        return view == ((ScrollView) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's own layout params are dropped and
        // container.addView supplies default ones.
        final View itemView = mLayoutInflater.inflate(R.layout.single_question_layout, null);
        // xmlLink and onClick read this id back to find the item, so it must be set before xmlLink
        // runs.
        TextView tvQueId = itemView.findViewById(R.id.currentQueId);
        tvQueId.setText(String.valueOf(subCatAllData.get(position).getQues_id()));
        TextView tvQueTitle = itemView.findViewById(R.id.tvQuestionTitle);
        TextView tvQueText = itemView.findViewById(R.id.queSolution);
        tvQueTitle.setText(subCatAllData.get(position).getQuestion());
        tvQueText.setText(subCatAllData.get(position).getSolution());
        xmlLink(itemView);
        container.addView(itemView);
        return itemView;
    }

    private void xmlLink(final View mainParent){
        TextView queId = mainParent.findViewById(R.id.currentQueId);
        // Maps the 1-based question id to a list index, so ques_id 5 gives index 4. This relies on
        // ques_id equalling position + 1 in subCatAllData.
        int id = Integer.valueOf(queId.getText().toString()) - 1;

        LinearLayout lOptionA = mainParent.findViewById(R.id.lOptionA);
        // Every option row reuses the same inner ids, so each lookup is scoped to its own row.
        // onClick later reads these letters back as the chosen answer.
        TextView tvA = lOptionA.findViewById(R.id.tvOption);
        tvA.setText("A");
        TextView tvOptionA = lOptionA.findViewById(R.id.tvOptionText);
        tvOptionA.setText(subCatAllData.get(id).getOption_1());

        LinearLayout lOptionB = mainParent.findViewById(R.id.lOptionB);
        TextView tvB = lOptionB.findViewById(R.id.tvOption);
        tvB.setText("B");
        TextView tvOptionB = lOptionB.findViewById(R.id.tvOptionText);
        tvOptionB.setText(subCatAllData.get(id).getOption_2());

        LinearLayout lOptionC = mainParent.findViewById(R.id.lOptionC);
        TextView tvC = lOptionC.findViewById(R.id.tvOption);
        tvC.setText("C");
        TextView tvOptionC = lOptionC.findViewById(R.id.tvOptionText);
        tvOptionC.setText(subCatAllData.get(id).getOption_3());

        LinearLayout lOptionD = mainParent.findViewById(R.id.lOptionD);
        TextView tvD = lOptionD.findViewById(R.id.tvOption);
        tvD.setText("D");
        TextView tvOptionD = lOptionD.findViewById(R.id.tvOptionText);
        tvOptionD.setText(subCatAllData.get(id).getOption_4());

        // Restores the colours of a page that was already answered, for example after the pager
        // destroyed and recreated it.
        if(subCatAllData.get(id).getUserAns() != null) {
            String usrAns = subCatAllData.get(id).getUserAns();
            String ans = subCatAllData.get(id).getAnswer();
            if (usrAns.equals(ans)) {
                String strAns = "lOption" + ans;
                // Turns the stored letter into a view id by name, so answer "C" resolves
                // R.id.lOptionC. Answers must therefore be one of A to D, matching the layout ids.
                LinearLayout ansLayout = mainParent.findViewById(context.getResources().getIdentifier(strAns, "id", context.getPackageName()));
                ansLayout.findViewById(R.id.llMain).setBackgroundResource(R.drawable.button_green);
                ansLayout.findViewById(R.id.llOption).setBackgroundResource(R.drawable.option_green);
            } else {
                String strUsrAns = "lOption" + usrAns;

                LinearLayout usrAnsLayout = mainParent.findViewById(context.getResources().getIdentifier(strUsrAns, "id", context.getPackageName()));
                usrAnsLayout.findViewById(R.id.llMain).setBackgroundResource(R.drawable.button_red);
                usrAnsLayout.findViewById(R.id.llOption).setBackgroundResource(R.drawable.option_red);


                String strAns = "lOption" + ans;
                LinearLayout ansLayout = mainParent.findViewById(context.getResources().getIdentifier(strAns, "id", context.getPackageName()));
                ansLayout.findViewById(R.id.llMain).setBackgroundResource(R.drawable.button_green);
                ansLayout.findViewById(R.id.llOption).setBackgroundResource(R.drawable.option_green);

                //Show Solution button
                Button btnSolution = mainParent.findViewById(R.id.btnSolution);
                // As in onClick, the solution button is revealed here only for a wrong answer.
                btnSolution.setVisibility(View.VISIBLE);
            }
        }
        lOptionA.setOnClickListener(this);
        lOptionB.setOnClickListener(this);
        lOptionC.setOnClickListener(this);
        lOptionD.setOnClickListener(this);

        // The toggle handler is attached on every page, but the button can only be pressed once it
        // is visible.
        Button btnSolution = mainParent.findViewById(R.id.btnSolution);
        btnSolution.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                final TextView tvSolution = mainParent.findViewById(R.id.queSolution);
                if(tvSolution.getVisibility() == View.GONE) {
                    expand(tvSolution);
                    // TimerTask runs on a background thread, so the scroll is posted to the view's
                    // UI thread. The one-second delay lets the text grow before the page scrolls
                    // to the bottom.
                    new Timer().schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    final ScrollView mainScrollView = (ScrollView) mainParent;
                                    mainScrollView.post(() -> mainScrollView.fullScroll(View.FOCUS_DOWN));
                                }
                            },
                            1000
                    );
                }else{
                    collapse(tvSolution);
                }
            }
        });
    }

    /**
     * Expand animation for solution text show/hide
     * */
    private void expand(final View v) {
        final View parent = (View) v.getParent();
        // Measures at the parent's inner width with unbounded height, which gives the full wrapped
        // text height before anything is drawn.
        v.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Starting at 1px before making the view visible stops it from showing at full height for
        // a frame.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the height returns to WRAP_CONTENT, so afterwards the view
                // sizes itself to its content.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Collapse animation for solution text show/hide
     * */
    private void collapse(final View v) {
        // Uses the height from the last measure, which after an expand is the laid-out text
        // height.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    // The last shrunk height stays in the params, and expand resets it to 1px on
                    // the next open.
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Collapse speed of 1dp/ms
        a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        container.removeView((ScrollView) object);
    }

    @Override
    public void onClick(View view) {
        // The tapped option row's parent must be the LinearLayout that also holds currentQueId,
        // because the id is looked up there.
        LinearLayout lView = (LinearLayout) view.getParent();
        TextView queId = lView.findViewById(R.id.currentQueId);
        int id = Integer.valueOf(queId.getText().toString()) - 1;
        // Only the first answer counts: once getUserAns is set, further taps on that question do
        // nothing.
        if(subCatAllData.get(id).getUserAns() == null) {
            TextView tvId = view.findViewById(R.id.tvOption);
            String optionString = tvId.getText().toString();
            String ansOption = subCatAllData.get(id).getAnswer();
            subCatAllData.get(id).setUserAns(optionString);
            // Saved with the 1-based question id, which undoes the minus one above.
            databaseHelper.setUserAns(tblName,id+1,optionString);
            if (optionString.equals(ansOption)) {
                view.findViewById(R.id.llMain).setBackgroundResource(R.drawable.button_green);
                view.findViewById(R.id.llOption).setBackgroundResource(R.drawable.option_green);
            } else {
                view.findViewById(R.id.llMain).setBackgroundResource(R.drawable.button_red);
                view.findViewById(R.id.llOption).setBackgroundResource(R.drawable.option_red);

                String strAns = "lOption" + ansOption;
                LinearLayout ansLayout = lView.findViewById(context.getResources().getIdentifier(strAns, "id", context.getPackageName()));
                ansLayout.findViewById(R.id.llMain).setBackgroundResource(R.drawable.button_green);
                ansLayout.findViewById(R.id.llOption).setBackgroundResource(R.drawable.option_green);


                Button btnSolution = lView.findViewById(R.id.btnSolution);
                btnSolution.setVisibility(View.VISIBLE);
            }

            //If every question has been answered, offer to reset the progress
            int allAttempted = databaseHelper.chkAllAns(subCatAllData);
            if(allAttempted == 0){
                checkForReset();
            }

        }
    }

    private void checkForReset(){
        AlertDialog.Builder alertDialog;
        // The Material light alert theme exists from API 21, and older devices use the default
        // dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialog = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        }else{
            alertDialog = new AlertDialog.Builder(context);
        }
        // The dialog cannot be cancelled, so it stays until one of its two buttons is pressed.
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Reset")
                .setMessage("You have attempted all the question. Now are you want to reset the progress of this chapter?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    // Clears the chapter's stored answers and then finishes the host, so context
                    // must be an Activity.
                    public void onClick(DialogInterface dialog, int which) {
                        //Reset questions
                        databaseHelper.resetQuestion(tblName);
                        ((Activity)context).finish();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // Declining leaves all stored answers in place.
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }
}
