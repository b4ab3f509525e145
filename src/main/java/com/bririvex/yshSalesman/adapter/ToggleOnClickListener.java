/*
 * Switches the home adapter's receive period from 1 to 2 on click and rebinds adapter position 3
 * with payload 3 for a partial update; if the period is anything other than 1, the click does
 * nothing.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class ToggleOnClickListener implements View.OnClickListener {
    final HomeStatsAdapter.FinanceViewHolder holder;
    final HomeStatsAdapter adapter;

    ToggleOnClickListener(HomeStatsAdapter.FinanceViewHolder financeViewHolder, HomeStatsAdapter homeStatsAdapter) {
        this.holder = financeViewHolder;
        this.adapter = homeStatsAdapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.receivePeriod == 1) {
            this.adapter.receivePeriod = 2;
            this.adapter.notifyItemChanged(3, Integer.valueOf(3));
        }
    }
}
