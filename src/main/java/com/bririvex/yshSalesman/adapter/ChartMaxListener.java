/*
 * Takes the maximum integer the chart adapter computes over its entries and passes it to the
 * y-axis chart view in the same holder, so the axis scale follows the data in the list.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.comm.widget.linearChartView.OnCalculateMaxIntegerFinishListener;

class ChartMaxListener implements OnCalculateMaxIntegerFinishListener {
    final ProductAnalyseAdapter.ProductChartViewHolder holder;
    final ProductAnalyseAdapter owner;

    ChartMaxListener(ProductAnalyseAdapter.ProductChartViewHolder productChartViewHolder, ProductAnalyseAdapter productAnalyseAdapter) {
        this.holder = productChartViewHolder;
        this.owner = productAnalyseAdapter;
    }

    public void onCalculateMaxIntegerFinish(int max) {
        this.holder.chart.setMaxInteger(max);
    }
}
