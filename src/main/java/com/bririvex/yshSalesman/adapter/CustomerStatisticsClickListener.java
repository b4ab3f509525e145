/*
 * Handles taps on a customer statistics row: a row that is own and needs a level toggles its
 * expanded flag and redraws only that item, while every other row is passed to the adapter's
 * listener.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.core.bean.CustomerStatistics;

class CustomerStatisticsClickListener implements android.view.View.OnClickListener {
    final CustomerStatisticsAdapter adapter;
    final CustomerStatistics statistics;
    final int position;

    CustomerStatisticsClickListener(CustomerStatisticsAdapter adapter, CustomerStatistics statistics, int position) {
        this.adapter = adapter;
        this.statistics = statistics;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        if (this.statistics.getIsOwn() == 1) {
            if (this.statistics.getIsNeddLevel() == 1) {
                // Reads the state from the captured statistics but writes it through the adapter's
                // list at the position captured when this listener was made, so both must refer to
                // the same row.
                if (this.statistics.isExpanded()) {
                    this.adapter.customers.get(this.position).setExpanded(false);
                } else {
                    this.adapter.customers.get(this.position).setExpanded(true);
                }
                CustomerStatisticsAdapter customerStatisticsAdapter = this.adapter;
                int i = this.position;
                // Passes the position as the change payload, e.g. a tap on row 3 calls
                // notifyItemChanged(3, 3), so only that row rebinds.
                customerStatisticsAdapter.notifyItemChanged(i, Integer.valueOf(i));
            } else if (this.adapter.listener != null) {
                this.adapter.listener.onCustomerClick(this.statistics);
            }
        } else if (this.adapter.listener != null) {
            this.adapter.listener.onCustomerClick(this.statistics);
        }
    }
}
