/*
 * Handles confirmed single taps on the horizontal chart list and hands the chart view a point
 * shifted into the first visible item's coordinates.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class ChartTapListener extends GestureDetector.SimpleOnGestureListener {
    final ChartAdapter chart;

    ChartTapListener(ChartAdapter chart) {
        this.chart = chart;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        RecyclerView.LayoutManager layoutManager = chart.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = ((LinearLayoutManager) layoutManager);
            View view = manager.findViewByPosition(manager.findFirstVisibleItemPosition());
            // Subtracting the first visible child's left edge undoes the scroll offset: with that
            // child at left -120 px, a tap at x 30 becomes 150.
            int left = view.getLeft();
            chart.chartView.setSingleTapConfirmed(e.getX() - left, e.getY());
        }
        return super.onSingleTapConfirmed(e);
    }
}
