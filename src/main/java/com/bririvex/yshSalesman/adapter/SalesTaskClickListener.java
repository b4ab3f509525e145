/*
 * Handles a tap on a sales statistics row: rows that need a level and have group sales expand or
 * collapse, and the others go to the adapter's selection listener.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.SalesTaskStatistics;

class SalesTaskClickListener implements View.OnClickListener {
    final  int groupIndex;
    final int position;
    final SalesRankAdapter owner;
    final SalesTaskStatistics statistics;

    SalesTaskClickListener(SalesRankAdapter salesRankAdapter, SalesTaskStatistics task, int groupIndex, int position){
        this.owner = salesRankAdapter;
        this.statistics = task;
        this.groupIndex = groupIndex;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (statistics.getIsNeddLevel() == 1 && statistics.getGroupSales().size() > 0) {
            // The state is read from the captured task but written to the adapter's entry at
            // groupIndex, then only this row is redrawn with payload 1.
            if (statistics.isExpanded()) {
                (owner.statistics.get(groupIndex)).setExpanded(false);
            } else {
                (owner.statistics.get(groupIndex)).setExpanded(true);
            }
            owner.notifyItemChanged(position, 1);
        } else {
            if (null != owner.listener) {
                owner.listener.onSelectStatistics(statistics);
            }
        }
    }
}
