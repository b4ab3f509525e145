/*
 * Takes the maxima computed by the columnar chart view and applies only the overall maximum, as
 * the axis chart's top integer; the first- and second-series callbacks do nothing.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.comm.widget.columnarChartView.OnCalculateMaxIntegerFinishListener;

class ChartValueListener implements OnCalculateMaxIntegerFinishListener {
    final HomeStatsAdapter.SalesViewHolder holder;
    final HomeStatsAdapter owner;

    ChartValueListener(HomeStatsAdapter.SalesViewHolder holder, HomeStatsAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onFirstMaxCalculated(int target) {

    }

    @Override
    public void onSecondMaxCalculated(int target) {


    }

    @Override
    public void onOverallMaxCalculated(int target) {

        // The axis scale is set from the overall maximum so that it spans both series.
        holder.axisChart.setMaxInteger(target);
    }
}
