/*
 * Takes the maximum values reported by a columnar chart and applies only the overall one to the
 * holder's axis chart. The first and second maximum callbacks are ignored.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.comm.widget.columnarChartView.OnCalculateMaxIntegerFinishListener;

class MaxIntegerListener implements OnCalculateMaxIntegerFinishListener {
    final HomeStatsAdapter adapter;
    final HomeStatsAdapter.CustomerViewHolder holder;

    MaxIntegerListener(HomeStatsAdapter.CustomerViewHolder holder, HomeStatsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onFirstMaxCalculated(int maxInteger) {
        // no-op
    }

    @Override
    public void onSecondMaxCalculated(int maxInteger) {
        // no-op
    }

    @Override
    public void onOverallMaxCalculated(int maxInteger) {
        // The axis chart gets exactly the overall maximum the chart reported, with no rounding or
        // change.
        holder.axisChart.setMaxInteger(maxInteger);
    }
}
