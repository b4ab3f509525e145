/*
 * Feeds per-series maximum values from the columnar chart calculation to the two charts on the
 * more-statistics screen; the overall maximum is ignored.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.comm.widget.columnarChartView.OnCalculateMaxIntegerFinishListener;

class SalesStatisticsMoreChartListener implements OnCalculateMaxIntegerFinishListener {
    final SalesStatisticsMoreActivity activity;

    SalesStatisticsMoreChartListener(SalesStatisticsMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOverallMaxCalculated(int maxInteger) {
    }

    @Override
    public void onFirstMaxCalculated(int maxInteger) {
        // The first series maximum sets the order chart's scale, and the second sets the amount
        // chart's.
        activity.orderChart.setMaxInteger(maxInteger);
    }

    @Override
    public void onSecondMaxCalculated(int maxInteger) {
        activity.amountChart.setMaxInteger(maxInteger);
    }
}
