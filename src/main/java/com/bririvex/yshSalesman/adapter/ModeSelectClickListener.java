/*
 * Switches HomeStatsAdapter's customer period from 1 to 2, then calls notifyItemChanged to rebind
 * position 2 with payload 2.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class ModeSelectClickListener implements View.OnClickListener {
    final HomeStatsAdapter adapter;
    final HomeStatsAdapter.CustomerViewHolder holder;

    ModeSelectClickListener(HomeStatsAdapter.CustomerViewHolder holder, HomeStatsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Acts only when the period is 1, so repeated taps, or any other period value, cause no
        // change and no rebind.
        if (adapter.customerPeriod == 1) {
            adapter.customerPeriod = 2;
            adapter.notifyItemChanged(2, 2);
        }
    }
}
