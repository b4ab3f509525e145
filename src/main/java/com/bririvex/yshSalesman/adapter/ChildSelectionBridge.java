/*
 * Keeps a customer view holder and its HomeStatsAdapter together as a ColumnarChartAdapter chart
 * click listener; both references are fixed at construction.
 */
package com.bririvex.yshSalesman.adapter;

class ChildSelectionBridge implements ColumnarChartAdapter.ChartClickListener {

    final HomeStatsAdapter.CustomerViewHolder listener;

    final HomeStatsAdapter owner;

    ChildSelectionBridge(HomeStatsAdapter.CustomerViewHolder listener, HomeStatsAdapter owner) {
        this.listener = listener;
        this.owner = owner;
    }
}
