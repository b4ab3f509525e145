/*
 * Advances the chart list by exactly one item width, scrolling right by the first visible child's
 * width, but only while the chart has no checked position.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class ScrollToLeadingItemTask implements Runnable {
    final ChartAdapter chart;

    ScrollToLeadingItemTask(ChartAdapter chart) {
        this.chart = chart;
    }

    @Override
    public void run() {
        RecyclerView.LayoutManager layoutManager = chart.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = ((LinearLayoutManager) layoutManager);
            View view = manager.findViewByPosition(manager.findFirstVisibleItemPosition());
            // Without a laid-out first child or with a checked position nothing scrolls.
            if (view != null && chart.checkedPosition == RecyclerView.NO_POSITION) {
                chart.recyclerView.smoothScrollBy(view.getWidth(), 0);
            }
        }
    }
}
