/*
 * Shows a grid of category tiles. Each tile takes its title from the string list and its picture
 * from the fixed drawable array at the same position. Glide loads the picture into a square sized
 * to half the screen width minus a 20dp margin. A tap on a tile goes from the ViewHolder's own
 * click handler straight to the listener given at construction, together with the tile's adapter
 * position.
 */
package com.solverix.gremath.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solverix.gremath.R;

import java.util.ArrayList;

public class RecyclerViewDataAdapter extends RecyclerView.Adapter<RecyclerViewDataAdapter.ViewHolder> {


    /**
     * Holds one title per tile, and its size sets the item count. It must hold no more entries
     * than catImage, which is indexed by the same position.
     */
    private ArrayList<String> catList;
    private RecyclerViewClickListener mListener;
    private Context context;
    /**
     * Drawables are matched to catList by index, so the two lists must stay in the same order.
     */
    private int catImage[] = {
            R.drawable.ages,
            R.drawable.algebra,
            R.drawable.areavolume,
            R.drawable.average,
            R.drawable.coordinategeometry,
            R.drawable.fractions,
            R.drawable.hcflcm,
            R.drawable.inequalities,
            R.drawable.interest,
            R.drawable.mixtures,
            R.drawable.numbertheory,
            R.drawable.percentage,
            R.drawable.permutations,
            R.drawable.probability,
            R.drawable.progressions,
            R.drawable.ratioproportion,
            R.drawable.timedistance,
            R.drawable.timework,
            R.drawable.trains,
            R.drawable.test};


    /**
     * RecyclerViewDataAdapter - Constructor sets up the category list, context and click listener
     * */
    public RecyclerViewDataAdapter(ArrayList<String> data, Context context,RecyclerViewClickListener lstResponder) {
        mListener = lstResponder;
        catList = data;
        this.context = context;

        System.out.println("__CUSTOM >> "+getScreenHeight()+">>> "+getScreenWidth()+">>> "+convertDpToPixel(20f,context));
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // create a new view

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_items, parent, false);
        return new ViewHolder(v, mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTextView.setText(catList.get(position));
        // Each picture is resized to a square of half the screen width less 20dp. On a 1080px-wide
        // screen at 480 dpi that is 540 - 60 = 480px per side.
        Glide.with(context).load(catImage[position]).apply(new RequestOptions()
                .override((int)((getScreenWidth()/2) - convertDpToPixel(20f,context)), (int)((getScreenWidth()/2) - convertDpToPixel(20f,context)))).into(holder.mImageView);

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return catList.size();
    }


    public interface RecyclerViewClickListener{
        public void onClick(View view, int position);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TextView mTextView;
        public ImageView mImageView;
        private RecyclerViewClickListener mListener;

        public ViewHolder(View v , RecyclerViewClickListener listener) {
            super(v);

            mListener = listener;
            v.setOnClickListener(this);
            mTextView = v.findViewById(R.id.tvTitle);
            mImageView = v.findViewById(R.id.ivMainCat);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition reports the holder's current position, which is
            // RecyclerView.NO_POSITION if the item was removed after binding.
            mListener.onClick(v,getAdapterPosition());
        }



    }
    private int getScreenWidth() {
        // Reads the whole device display from the system resources, not from the context passed to
        // the adapter.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }


    private  int getScreenHeight(){
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline, so at 480 dpi, 20dp becomes 20 * 3 = 60px.
     */
    public float convertDpToPixel(float dp, Context context){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * ((float) metrics.densityDpi/DisplayMetrics.DENSITY_DEFAULT);
    }
}
