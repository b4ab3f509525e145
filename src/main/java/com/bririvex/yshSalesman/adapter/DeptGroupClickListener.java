/*
 * Forwards a click on a group row nested in a department item to the owning SalesRankAdapter's
 * listener. The clicked Group is passed unchanged, and nothing happens while no listener is set.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.core.bean.Group;

class DeptGroupClickListener implements GroupAdapter.OnGroupClickListener {
    final SalesRankAdapter.DeptViewHolder holder;
    final SalesRankAdapter owner;

    DeptGroupClickListener(SalesRankAdapter.DeptViewHolder holder, SalesRankAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onGroupClick(Group group) {
        if (owner.listener != null) {
            owner.listener.onSelectGroup(group);
        }
    }
}
