/*
 * Steps the sales period of the home stats adapter back from 2 to 1 and rebinds item 1 with
 * payload 1. Clicks in any other state change nothing.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class ToggleBackClickListener implements View.OnClickListener {
    final HomeStatsAdapter.SalesViewHolder holder;
    final HomeStatsAdapter owner;

    ToggleBackClickListener(HomeStatsAdapter.SalesViewHolder viewHolder, HomeStatsAdapter homeStatsAdapter) {
        this.holder = viewHolder;
        this.owner = homeStatsAdapter;
    }

    public void onClick(View view) {
        if (owner.salesPeriod == 2) {
            owner.salesPeriod = 1;
            owner.notifyItemChanged(1, Integer.valueOf(1));
        }
    }
}
