/*
 * Forwards its bound statistics group to the adapter's item click listener when that listener is
 * set.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.OrderStatisticsGroup;

class OrderStatsClickListener implements View.OnClickListener {
    final OrderStatisticsAdapter adapter;
    final OrderStatisticsGroup group;

    OrderStatsClickListener(OrderStatisticsAdapter adapter, OrderStatisticsGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still receives clicks.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(group);
        }
    }
}
