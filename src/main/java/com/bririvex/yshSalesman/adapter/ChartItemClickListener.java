/*
 * Forwards a tap on a chart cell to the chart-item listener registered on the owning
 * ProductAnalyseAdapter, and adds that adapter's mode to the call.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.comm.widget.linearChartView.LinearChartView;

class ChartItemClickListener implements ChartAdapter.OnCellClickListener {
    final ProductAnalyseAdapter.ProductChartViewHolder holder;
    final ProductAnalyseAdapter owner;

    ChartItemClickListener(ProductAnalyseAdapter.ProductChartViewHolder productChartViewHolder, ProductAnalyseAdapter productAnalyseAdapter) {
        this.holder = productChartViewHolder;
        this.owner = productAnalyseAdapter;
    }

    /**
     * The mode is read when the tap happens, not when this listener is built, so a later setMode
     * is reflected. Taps are dropped while no listener is registered.
     */
    public void onCellClick(LinearChartView.ChartEntry date, int position) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onChartItemClick(owner.mode, date, position);
        }
    }
}
