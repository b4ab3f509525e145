/*
 * On a tap, passes the statistics group captured at construction to the adapter's listener through
 * onItemClick. Nothing happens while no listener is set.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.SalesTaskStatisticsGroup;

class GroupClickListener2 implements View.OnClickListener {
    final SalesTaskStatisticsAdapter adapter;
    final SalesTaskStatisticsGroup group;

    GroupClickListener2(SalesTaskStatisticsAdapter adapter, SalesTaskStatisticsGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null)
            this.adapter.listener.onItemClick(this.group);
    }
}
