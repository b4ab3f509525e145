/*
 * Forwards clicks from a department row's nested group list to the ReceiveStatisticsAdapter
 * listener; the holder is stored but not read, and nothing happens without a listener.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.core.bean.Group;

class ReceiveGroupClickForwarder implements GroupAdapter.OnGroupClickListener {
    final ReceiveStatisticsAdapter.ReceiveItemViewHolder holder;
    final ReceiveStatisticsAdapter adapter;

    ReceiveGroupClickForwarder(ReceiveStatisticsAdapter.ReceiveItemViewHolder holder, ReceiveStatisticsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onGroupClick(Group group) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onGroupClick(group);
        }
    }
}
