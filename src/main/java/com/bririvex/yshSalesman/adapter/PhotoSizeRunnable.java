package com.bririvex.yshSalesman.adapter;

import android.view.ViewGroup;

/**
 * Posted once the title card is laid out: gives the gradient background the height of the
 * container it sits behind.
 */
class PhotoSizeRunnable implements Runnable {
    final HomeStatsAdapter adapter;
    final HomeStatsAdapter.TitleViewHolder holder;

    PhotoSizeRunnable(HomeStatsAdapter adapter, HomeStatsAdapter.TitleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = holder.titleBackground.getLayoutParams();
        params.height = holder.container.getHeight();
        holder.titleBackground.setLayoutParams(params);
    }
}
