/*
 * Records which point of a sales chart was tapped on the sales money fragment, then asks that
 * fragment for page 2 with the new selection.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.comm.widget.linearChartView.LinearChartView;
import com.bririvex.yshSalesman.adapter.SalesStatisticsAdapter;

class ChartItemClickListener implements SalesStatisticsAdapter.SalesChartItemListener {

    final SalesMoneyFragment owner;

    ChartItemClickListener(SalesMoneyFragment salesMoneyFragment) {
        owner = salesMoneyFragment;
    }

    @Override
    public void onItemClick(int position, LinearChartView.ChartEntry entry, int index) {
        // The entry's tag is kept as lastDate, which ChartTitleClickListener later passes on when
        // the header is tapped.
        owner.lastDate = entry.getTag();
        owner.chartType = position;
        owner.selectedPosition = index;
        owner.requestPage(2);
    }
}
