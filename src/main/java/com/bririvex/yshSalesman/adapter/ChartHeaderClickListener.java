/*
 * Turns a tap on the chart header container into a call to the adapter's header listener; the
 * listener is read at click time, so one set after binding still gets taps.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class ChartHeaderClickListener implements View.OnClickListener {
    final SalesStatisticsAdapter.ChartHolder chartHolder;
    final SalesStatisticsAdapter adapter;

    ChartHeaderClickListener(SalesStatisticsAdapter.ChartHolder chartHolder, SalesStatisticsAdapter adapter) {
        this.chartHolder = chartHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.headerClickListener != null) {
            adapter.headerClickListener.onHeaderClick();
        }
    }
}
