/*
 * Receives the maximum values a columnar chart reports and acts on only the overall one, passing
 * it to setMaxInteger on the finance holder's axis chart. The first and second maxima are accepted
 * and ignored.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.comm.widget.columnarChartView.OnCalculateMaxIntegerFinishListener;

class ChartMaxIntegerHandler implements OnCalculateMaxIntegerFinishListener {
    final HomeStatsAdapter.FinanceViewHolder holder;
    final HomeStatsAdapter adapter;

    ChartMaxIntegerHandler(HomeStatsAdapter.FinanceViewHolder financeViewHolder, HomeStatsAdapter homeStatsAdapter) {
        this.holder = financeViewHolder;
        this.adapter = homeStatsAdapter;
    }

    @Override
    public void onSecondMaxCalculated(int i) {
    }

    @Override
    public void onFirstMaxCalculated(int i) {
    }

    @Override
    public void onOverallMaxCalculated(int i) {
        this.holder.axisChart.setMaxInteger(i);
    }
}
