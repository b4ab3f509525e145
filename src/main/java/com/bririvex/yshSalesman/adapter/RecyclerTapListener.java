/*
 * Turns a confirmed single tap on the chart's RecyclerView into a tap on the chart view, converted
 * into chart coordinates. It reads the adapter's recyclerView and chartView only when a tap
 * arrives, so both must be set by then.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// 图表列表的单击手势监听
class RecyclerTapListener extends GestureDetector.SimpleOnGestureListener {

    final ColumnarChartAdapter owner;

    RecyclerTapListener(ColumnarChartAdapter owner) {
        this.owner = owner;
    }

    // 单击确认时调用
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        RecyclerView.LayoutManager layoutManager = owner.recyclerView.getLayoutManager();
        // Only a LinearLayoutManager is handled; with any other layout manager the tap is not
        // forwarded. The first visible item's left edge is zero or negative once scrolled: if the
        // item has moved 30 px left, getLeft is -30, and a tap at x = 100 becomes 100 - (-30) =
        // 130 on the chart.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;

            // 减去列表项的左边位置，换算成图表上的坐标
            int scrollMove = manager.findViewByPosition(manager.findFirstVisibleItemPosition()).getLeft();

            // 传递当前坐标给图表
            owner.chartView.setSingleTapConfirmed(e.getX() - scrollMove, e.getY());
        }
        // SimpleOnGestureListener returns false here, so the tap is not reported as consumed.
        return super.onSingleTapConfirmed(e);
    }
}
