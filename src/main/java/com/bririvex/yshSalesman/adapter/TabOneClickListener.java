/*
 * Switches the product period of the home stats adapter to 1 when tab one is clicked. It then
 * rebinds item 4 and tells the range listener. A click while already on period 1 does nothing.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class TabOneClickListener implements View.OnClickListener {
    final HomeStatsAdapter.ProductViewHolder holder;
    final HomeStatsAdapter owner;

    TabOneClickListener(HomeStatsAdapter.ProductViewHolder viewHolder, HomeStatsAdapter homeStatsAdapter) {
        this.holder = viewHolder;
        this.owner = homeStatsAdapter;
    }

    public void onClick(View view) {
        if (owner.productPeriod != 1) {
            owner.productPeriod = 1;
            // Item 4 is notified with the payload 4, so the adapter can do a partial rebind of
            // that item only. The listener is called only on a real change.
            owner.notifyItemChanged(4, Integer.valueOf(4));
            if (owner.rangeListener != null) {
                owner.rangeListener.onRangeChanged(1);
            }
        }
    }
}
