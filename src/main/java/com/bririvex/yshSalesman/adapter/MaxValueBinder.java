/*
 * Receives the maximum integer the chart adapter computes for its data and passes it to this
 * holder's y-axis view, keeping the axis scale in step with the plotted values.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.comm.widget.linearChartView.OnCalculateMaxIntegerFinishListener;

class MaxValueBinder implements OnCalculateMaxIntegerFinishListener {
    final SalesStatisticsAdapter.ChartHolder chartHolder;
    final SalesStatisticsAdapter adapter;

    MaxValueBinder(SalesStatisticsAdapter.ChartHolder chartHolder, SalesStatisticsAdapter adapter) {
        this.chartHolder = chartHolder;
        this.adapter = adapter;
    }

    @Override
    public void onCalculateMaxIntegerFinish(int maxInteger) {
        chartHolder.yChart.setMaxInteger(maxInteger);

    }
}
