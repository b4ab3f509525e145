/*
 * Opens a statistics screen when a chart header is tapped, passing the date and chart type that
 * ChartItemClickListener last stored on the fragment.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.adapter.SalesStatisticsAdapter;
import com.bririvex.yshSalesman.core.activity.SalesTaskStatisticsActivity;
import com.bririvex.yshSalesman.core.activity.SalesTaskStatisticsDepartmentActivity;

class ChartTitleClickListener implements SalesStatisticsAdapter.HeaderClickListener {

    final SalesMoneyFragment owner;

    ChartTitleClickListener(SalesMoneyFragment salesMoneyFragment) {
        owner = salesMoneyFragment;
    }

    @Override
    public void onHeaderClick() {
        // A currentPosition of 1 opens the department view; any other value opens the task
        // statistics view, with its two trailing arguments null.
        if (owner.currentPosition == 1) {
            SalesTaskStatisticsDepartmentActivity.launch(owner.activity, null, owner.lastDate, owner.chartType);
        } else {
            SalesTaskStatisticsActivity.launch(owner.activity, owner.lastDate, owner.chartType, null, null);
        }
    }
}
