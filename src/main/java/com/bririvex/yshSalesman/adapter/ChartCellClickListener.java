/*
 * Passes a tap on a chart cell to the adapter's cell-click listener, then marks that position as
 * selected on the chart.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.comm.widget.linearChartView.LinearChartView;

/**
 * 折线图Item点击事件
 */
class ChartCellClickListener implements LinearChartView.OnChartCellClickListener {
    final ChartAdapter.ChartViewHolder holder;
    final ChartAdapter chartAdapter;

    ChartCellClickListener(ChartAdapter.ChartViewHolder holder ,ChartAdapter chartAdapter) {
        this.holder = holder;
        this.chartAdapter = chartAdapter;
    }

    @Override
    public void onChartCellClick(LinearChartView.ChartEntry entry, int position) {
        // With no listener set the tap is dropped and the selection does not move.
        if (chartAdapter.cellClickListener != null) {
            chartAdapter.cellClickListener.onCellClick(entry, position);
            chartAdapter.chartView.setCheckedPosition(position);
        }
    }
}
