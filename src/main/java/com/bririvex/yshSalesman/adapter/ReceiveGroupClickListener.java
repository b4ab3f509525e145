/*
 * Click handler for one group: on click it passes the group kept at creation to the adapter's
 * listener, and does nothing while that listener is null.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.ReceiveStatisticsGroup;

class ReceiveGroupClickListener implements View.OnClickListener {
    final ReceiveStatisticsAdapter2 adapter;
    final ReceiveStatisticsGroup group;

    ReceiveGroupClickListener(ReceiveStatisticsAdapter2 adapter, ReceiveStatisticsGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onGroupClick(group);
        }
    }
}
