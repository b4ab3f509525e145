/*
 * Relays a group tap from the nested group list of a rank row to RankAdapter's
 * RankClickListener.onGroupClick. The listener is looked up when the tap happens, and the tap is
 * dropped when the listener is null.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.core.bean.Group;

class GroupSelectListener implements GroupAdapter.OnGroupClickListener {
    final RankAdapter rankAdapter;
    final RankAdapter.RankViewHolder holder;

    GroupSelectListener(RankAdapter.RankViewHolder holder, RankAdapter rankAdapter) {
        this.holder = holder;
        this.rankAdapter = rankAdapter;
    }

    @Override
    public void onGroupClick(Group group) {
        if (rankAdapter.listener != null) {
            rankAdapter.listener.onGroupClick(group);
        }
    }
}
