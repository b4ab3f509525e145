/*
 * Passes a group tap from a GroupAdapter up to SignStatisticsAdapter2's listener. The listener is
 * read when the tap happens, and the tap is dropped if none is set; the holder is stored
 * alongside.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.core.bean.Group;

class GroupSelectForwarder implements GroupAdapter.OnGroupClickListener {
    final SignStatisticsAdapter2 panel;
    final SignStatisticsAdapter2.StatisticsViewHolder holder;

    GroupSelectForwarder(SignStatisticsAdapter2.StatisticsViewHolder holder, SignStatisticsAdapter2 panel) {
        this.holder = holder;
        this.panel = panel;
    }

    @Override
    public void onGroupClick(Group group) {
        if (panel.listener != null) {
            panel.listener.onGroupClick(group);
        }
    }
}
