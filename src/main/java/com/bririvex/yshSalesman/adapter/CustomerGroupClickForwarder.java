/*
 * Forwards clicks from the nested group list inside a customer row to the owning
 * CustomerStatisticsAdapter's listener; the holder reference is stored but never read, and nothing
 * happens while no listener is set.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.core.bean.Group;

class CustomerGroupClickForwarder implements GroupAdapter.OnGroupClickListener {
    final CustomerStatisticsAdapter.CustomerViewHolder holder;
    final CustomerStatisticsAdapter adapter;

    CustomerGroupClickForwarder(CustomerStatisticsAdapter.CustomerViewHolder holder, CustomerStatisticsAdapter adapter) {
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
