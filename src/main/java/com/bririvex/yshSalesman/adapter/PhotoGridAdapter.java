/*
 * Shows a list of picked media as a grid of 45dp image cells built in code, followed by one fixed
 * add cell at the end. The add cell is the position equal to the list size, and every other
 * position is a photo with a corner remove badge. Each bind attaches new listeners built from this
 * adapter and the position, so they always refer to the row as it is currently bound.
 */
package com.bririvex.yshSalesman.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.comm.widget.SquareFrameLayout;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	RecyclerView recyclerView;
	Context context;
	/**
	 * Never null: a null argument becomes an empty list, so the grid then holds only the add cell.
	 * A non-null list is kept by reference, so later changes to it show after a notify.
	 */
	protected List<LocalMedia> mediaList;

	public PhotoGridAdapter(List<LocalMedia> mediaList, final Context context) {
		this.context = context;
		if (mediaList != null) {
			this.mediaList = mediaList;
		} else {
			this.mediaList = new ArrayList<>();
		}
	}

	// one extra cell at the end for adding photos
	@Override
	public int getItemCount() {
		// With 3 photos this returns 4: positions 0 to 2 are photos and position 3 is the add
		// cell.
		return this.mediaList.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is returned only for the one position past the last photo; with 2 photos,
		// position 2 is type 0.
		if (position == mediaList.size())return 0;
		else return 1;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		this.recyclerView = recyclerView;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		CommonViewHolder viewHolder = (CommonViewHolder) holder;
		ImageView itemImage = (ImageView) viewHolder.getView(R.id.title_img);
		ImageView removeImage = (ImageView) viewHolder.getView(R.id.image_remove);

		if (getItemViewType(position) == 0)
		{
			itemImage.setImageResource(R.drawable.photo_add_point);
			// Holders are reused across both types, so the badge visibility is set in each branch.
			removeImage.setVisibility(View.GONE);
			viewHolder.itemView.setOnClickListener(new PhotoPickClickListener(this));
		}
		else
		{
			removeImage.setVisibility(View.VISIBLE);
			// Type 1 means position is below mediaList.size(), so get stays in range.
			Glide.with(context).load(mediaList.get(position).getPath()).into(itemImage);
			viewHolder.itemView.setOnClickListener(new PicturePreviewClickListener(this, position));
			removeImage.setOnClickListener(new DeleteItemClickListener(this, position));
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		FrameLayout layout = new SquareFrameLayout(context);

		ImageView itemImage = new RoundImageView(context);
		itemImage.setId(R.id.title_img);

		ImageView removeImage = new ImageView(context);
		removeImage.setId(R.id.image_remove);
		// The red tint is applied only when the drawable loads; otherwise the untinted resource is
		// used.
		Drawable drawable = ContextCompat.getDrawable(context, R.drawable.point_small);
		if (drawable != null)
		{
			DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.colorRed));
			removeImage.setImageDrawable(drawable);
		}
		else
		{
			removeImage.setImageResource(R.drawable.point_small);
		}

		layout.addView(itemImage);
		layout.addView(removeImage);
		layout.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dp2px(context,45.0F), DisplayUtils.dp2px(context,45.0F)));

		// FrameLayout.addView gave each child FrameLayout params, so this cast holds; the image
		// then fills the whole cell.
		FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) itemImage.getLayoutParams();
		imageParams.gravity = Gravity.CENTER;
		imageParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
		imageParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
		itemImage.setLayoutParams(imageParams);

		// The badge is 15dp square at the end edge and, because it was added second, draws on top
		// of the image.
		FrameLayout.LayoutParams removeParams = (FrameLayout.LayoutParams) removeImage.getLayoutParams();
		removeParams.gravity = Gravity.END;
		removeParams.height = DisplayUtils.dp2px(context,15.0F);
		removeParams.width = DisplayUtils.dp2px(context,15.0F);
		removeImage.setLayoutParams(removeParams);

		return new CommonViewHolder(layout);
	}
}
