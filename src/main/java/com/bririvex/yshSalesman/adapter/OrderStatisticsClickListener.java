/*
 * Handles a tap on a ranking row in RankAdapter. A row that is the user's own and needs a level
 * flips its expanded flag in the adapter's order list and redraws that row; every other row is
 * passed to the adapter's listener, if one is set.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.OrderStatistics;

class OrderStatisticsClickListener implements View.OnClickListener {
    final RankAdapter adapter;
    final OrderStatistics statistics;
    final int dataIndex;
    final int position;

    /**
     * dataIndex is the entry's index in the adapter's order list. position is the row position.
     */
    OrderStatisticsClickListener(RankAdapter adapter, OrderStatistics orderStatistics, int dataIndex, int position) {
        this.adapter = adapter;
        this.statistics = orderStatistics;
        this.dataIndex = dataIndex;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.statistics.getIsOwn() == 1) {
            if (this.statistics.getIsNeddLevel() == 1) {
                if (this.statistics.isExpanded()) {
                    // The current state is read from the captured entry, while the new state is
                    // written to the entry at dataIndex in adapter.orders.
                    this.adapter.orders.get(this.dataIndex).setExpanded(false);
                } else {
                    this.adapter.orders.get(this.dataIndex).setExpanded(true);
                }
                // The row position is needed here rather than dataIndex, since the two can differ;
                // the payload 1 is handed on with the change for the rebind.
                this.adapter.notifyItemChanged(this.position, 1);
            } else if (this.adapter.listener != null) {
                this.adapter.listener.onOrderClick(this.statistics);
            }
        } else if (this.adapter.listener != null) {
            this.adapter.listener.onOrderClick(this.statistics);
        }
    }
}
