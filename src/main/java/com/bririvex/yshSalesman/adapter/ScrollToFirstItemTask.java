/*
 * Nudges the chart list forward by one item: when the first visible child is laid out and the
 * chart has no checked position, it smooth-scrolls right by that child's width.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class ScrollToFirstItemTask implements Runnable {
    final ChartAdapter chart;

    ScrollToFirstItemTask(ChartAdapter chart) {
        this.chart = chart;
    }

    @Override
    public void run() {
        RecyclerView.LayoutManager layoutManager = chart.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = ((LinearLayoutManager) layoutManager);
            View view = manager.findViewByPosition(manager.findFirstVisibleItemPosition());
            // A checked position, or no laid-out child, leaves the scroll unchanged.
            if (view != null && chart.checkedPosition == RecyclerView.NO_POSITION) {
                chart.recyclerView.smoothScrollBy(view.getWidth(), 0);
            }
        }
    }
}
