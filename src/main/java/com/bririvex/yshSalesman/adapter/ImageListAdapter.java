/*
 * Shows a list of image URLs as square cells, loading each URL into its ImageView with Glide.
 * Every cell gets a PreviewImageClickListener that knows the adapter and the cell's position. Cell
 * views are built in code rather than inflated.
 */
package com.bririvex.yshSalesman.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.comm.widget.SquareFrameLayout;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    protected List<String> imageUrls;
    private RecyclerView recyclerView;

    @Override
    public int getItemCount() {
        return this.imageUrls.size();
    }

    /**
     * A null list becomes a new empty list. A non-null list is kept as is, so the caller and the
     * adapter share it.
     */
    public ImageListAdapter(List<String> list, Context context) {
        this.context = context;
        if (list != null) {
            this.imageUrls = list;
        } else {
            this.imageUrls = new ArrayList<>();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CommonViewHolder commonViewHolder = (CommonViewHolder) viewHolder;
        ImageView imageView = (ImageView) commonViewHolder.getView(R.id.image);
        Glide.with(this.context).load(this.imageUrls.get(i)).into(imageView);
        commonViewHolder.itemView.setOnClickListener(new PreviewImageClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        FrameLayout squareFrameLayout = new SquareFrameLayout(this.context);
        ImageView imageView = new ImageView(this.context);
        // The id lets CommonViewHolder.getView(R.id.image) find this view in onBindViewHolder.
        imageView.setId(R.id.image);
        squareFrameLayout.addView(imageView);
        // Read after addView: a fresh view has no layout params, and addView gives it the parent's
        // default FrameLayout params, which makes this cast hold. Gravity 17 is Gravity.CENTER and
        // -2 is WRAP_CONTENT, so the image keeps its own size, centered in the square.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.gravity = 17;
        layoutParams.height = -2;
        layoutParams.width = -2;
        imageView.setLayoutParams(layoutParams);
        return new CommonViewHolder(squareFrameLayout);
    }
}
