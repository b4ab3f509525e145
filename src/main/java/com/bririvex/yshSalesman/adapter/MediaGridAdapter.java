/*
 * Shows chosen local media as square tiles, followed by one add tile at the end. Each media tile
 * loads its path with Glide and has a delete badge; the add tile shows a white-tinted add icon.
 * Clicks go to separate listener classes that receive this adapter. The delete listener edits
 * mediaList and refreshes through the recyclerView stored on attach, and setMediaList replaces the
 * contents and replays the layout animation.
 */
package com.bririvex.yshSalesman.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.comm.widget.SquareFrameLayout;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class MediaGridAdapter extends RecyclerView.Adapter{

    /**
     * Holds the list passed to the constructor, not a copy, so removals and setMediaList also
     * change the caller's list.
     */
    protected List<LocalMedia> mediaList;
    Context context;

    /**
     * Set on attach. setMediaList and MediaRemoveClickListener call scheduleLayoutAnimation on it,
     * so both need the adapter to be attached first.
     */
    RecyclerView recyclerView;

    public MediaGridAdapter(List<LocalMedia> mediaList,Context context){
        this.context = context;
        if(mediaList != null){
            this.mediaList = mediaList;
        }else{
            this.mediaList = new ArrayList<>();
        }
    }

    /**
     * One extra slot for the add tile: 3 media give 4 items, and an empty list still shows the add
     * tile.
     */
    @Override
    public int getItemCount() {
        return mediaList.size() + 1;
    }

    /**
     * The add tile sits at position mediaList.size(), for example position 3 with 3 media, and has
     * type 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == mediaList.size()){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommonViewHolder commonViewHolder = (CommonViewHolder)holder;

        ImageView img_photo = commonViewHolder.getView(R.id.img_photo);
        ImageView img_delete = commonViewHolder.getView(R.id.img_delete);

        // If the drawable is null, the code falls back to the plain resource, untinted and without
        // the background colour.
        if(getItemViewType(position) == 0){
            Drawable drawable = ContextCompat.getDrawable(context,R.drawable.icon_add);
            if(drawable != null){
                DrawableCompat.setTint(drawable,Color.WHITE);
                img_photo.setImageDrawable(drawable);
                commonViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.colorLine));
            }else {
                img_photo.setImageResource(R.drawable.icon_add);
            }

            img_delete.setVisibility(View.GONE);

            commonViewHolder.itemView.setOnClickListener(new PictureSelectClickListener(this));

        }else {

            img_delete.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(mediaList.get(position).getPath())
                    .into(img_photo);

            // Listeners capture the position at bind time. Every change here goes through
            // notifyDataSetChanged, which rebinds each tile with fresh positions.
            final int p = position;

            commonViewHolder.itemView.setOnClickListener(new PhotoPickClickListener2(this,p));

            img_delete.setOnClickListener(new MediaRemoveClickListener(this,p));

        }
    }

    /**
     * Builds the same view tree for both view types: a SquareFrameLayout holding img_photo and
     * img_delete. The views are given ids so CommonViewHolder.getView can find them.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        FrameLayout layout = new SquareFrameLayout(context);

        ImageView img_photo = new ImageView(context);
        img_photo.setId(R.id.img_photo);

        ImageView img_delete = new ImageView(context);
        img_delete.setId(R.id.img_delete);

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_delete);
        if(drawable != null){
            DrawableCompat.setTint(drawable,ContextCompat.getColor(context,R.color.colorRed));
            img_delete.setImageDrawable(drawable);
        }else {
            img_delete.setImageResource(R.drawable.icon_delete);
        }


        layout.addView(img_photo);
        layout.addView(img_delete);

        // Layout params are read after addView because the FrameLayout assigns its own
        // LayoutParams to a child added without any; read any earlier, they would be null.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams)img_photo.getLayoutParams();

        param.gravity = Gravity.CENTER;
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        param.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        img_photo.setLayoutParams(param);

        FrameLayout.LayoutParams param2 = (FrameLayout.LayoutParams)img_delete.getLayoutParams();
        // END with no vertical gravity puts the delete badge in the top-end corner.
        param2.gravity = Gravity.END;
        param2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        param2.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        img_delete.setLayoutParams(param2);

        CommonViewHolder holder = new CommonViewHolder(layout);

        return holder;
    }

    /**
     * Clears the list and then copies selectedList into it, so the same list object keeps backing
     * the adapter.
     */
    public void setMediaList(List<LocalMedia> selectedList){
        mediaList.clear();

        mediaList.addAll(selectedList);

        notifyDataSetChanged();

        recyclerView.scheduleLayoutAnimation();
    }


}
