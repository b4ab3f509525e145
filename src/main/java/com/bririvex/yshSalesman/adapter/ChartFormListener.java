/*
 * Keeps a sales row's view holder and its owning HomeStatsAdapter for the columnar chart's click
 * callback.
 */
package com.bririvex.yshSalesman.adapter;

class ChartFormListener implements ColumnarChartAdapter.ChartClickListener {
    final HomeStatsAdapter.SalesViewHolder holder;
    final HomeStatsAdapter owner;

    ChartFormListener(HomeStatsAdapter.SalesViewHolder holder, HomeStatsAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }
}
