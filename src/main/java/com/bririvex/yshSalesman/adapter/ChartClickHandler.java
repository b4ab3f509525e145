/*
 * Pairs a finance view holder with its HomeStatsAdapter as a
 * ColumnarChartAdapter.ChartClickListener. That interface declares no methods, so nothing here is
 * called back.
 */
package com.bririvex.yshSalesman.adapter;

class ChartClickHandler implements ColumnarChartAdapter.ChartClickListener {
    final HomeStatsAdapter.FinanceViewHolder holder;
    final HomeStatsAdapter adapter;

    ChartClickHandler(HomeStatsAdapter.FinanceViewHolder financeViewHolder, HomeStatsAdapter homeStatsAdapter) {
        this.holder = financeViewHolder;
        this.adapter = homeStatsAdapter;
    }
}
