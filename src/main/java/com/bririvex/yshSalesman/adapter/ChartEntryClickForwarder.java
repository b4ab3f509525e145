/*
 * Relays a cell tap from the chart's inner adapter to the listener set on SalesStatisticsAdapter,
 * adding the adapter's current chartType so the receiver knows which period the tapped entry
 * belongs to.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.comm.widget.linearChartView.LinearChartView;

class ChartEntryClickForwarder implements ChartAdapter.OnCellClickListener {
    final SalesStatisticsAdapter.ChartHolder chartHolder;
    final SalesStatisticsAdapter adapter;

    ChartEntryClickForwarder(SalesStatisticsAdapter.ChartHolder chartHolder, SalesStatisticsAdapter adapter) {
        this.chartHolder = chartHolder;
        this.adapter = adapter;
    }

    @Override
    public void onCellClick(LinearChartView.ChartEntry entry, int position) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(adapter.chartType, entry, position);
        }
    }
}
