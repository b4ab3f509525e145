/*
 * Scrolls the chart adapter's RecyclerView forward by one item each time it runs, using the
 * measured width of the first visible item's view as the distance. Nothing happens unless the
 * layout manager is a LinearLayoutManager and that first visible view exists, as with an empty
 * list.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class ListScrollRunnable implements Runnable {
    final ColumnarChartAdapter parent;

    ListScrollRunnable(ColumnarChartAdapter columnarChartAdapter) {
        this.parent = columnarChartAdapter;
    }

    @Override
    public void run() {
        RecyclerView.LayoutManager layoutManager = this.parent.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Scroll horizontally by the width of the item view
            View view = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
            if (view != null) {
                this.parent.recyclerView.smoothScrollBy(view.getWidth(), 0);
            }
        }
    }
}
