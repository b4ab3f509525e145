/*
 * Switches HomeStatsAdapter's customer period from 2 back to 1, then calls notifyItemChanged to
 * rebind position 2 with payload 2.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class ModeResetClickListener implements View.OnClickListener {
    final HomeStatsAdapter adapter;
    final HomeStatsAdapter.CustomerViewHolder holder;

    ModeResetClickListener(HomeStatsAdapter.CustomerViewHolder holder, HomeStatsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Acts only when the period is 2, so repeated taps cause no extra rebind.
        if (adapter.customerPeriod == 2) {
            adapter.customerPeriod = 1;
            adapter.notifyItemChanged(2, 2);
        }
    }
}
