/*
 * Resizes a sales card after layout so that its width is one and a half times its measured height,
 * with the height kept as measured.
 */
package com.bririvex.yshSalesman.adapter;

import androidx.recyclerview.widget.RecyclerView;

class ImageRatioRunnable implements Runnable {
    final SalesAmountAdapter adapter;
    final SalesAmountAdapter.SalesAmountViewHolder holder;

    ImageRatioRunnable(SalesAmountAdapter adapter, SalesAmountAdapter.SalesAmountViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.card.getLayoutParams();
        params.height = holder.card.getHeight();
        // Integer math truncates: a height of 201 gives 201 * 3 / 2 = 301. Before the card is laid
        // out its height reads 0, so both sizes would become 0.
        params.width = holder.card.getHeight() * 3 / 2;
        holder.card.setLayoutParams(params);
    }
}
