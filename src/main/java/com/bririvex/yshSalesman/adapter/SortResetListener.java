/*
 * Resets the product period of a HomeStatsAdapter to 0 when clicked. Only a change does anything:
 * item 4 is rebound with payload 4, and rangeListener, if set, is told the new range 0. Clicking
 * while the period is already 0 has no effect.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class SortResetListener implements View.OnClickListener {
    final HomeStatsAdapter.ProductViewHolder holder;
    final HomeStatsAdapter adapter;

    SortResetListener(HomeStatsAdapter.ProductViewHolder productViewHolder, HomeStatsAdapter homeStatsAdapter) {
        this.holder = productViewHolder;
        this.adapter = homeStatsAdapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.productPeriod != 0) {
            this.adapter.productPeriod = 0;
            this.adapter.notifyItemChanged(4, Integer.valueOf(4));
            if (this.adapter.rangeListener != null) {
                this.adapter.rangeListener.onRangeChanged(0);
            }
        }
    }
}
