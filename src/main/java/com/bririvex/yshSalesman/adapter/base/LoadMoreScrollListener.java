/*
 * Scroll listener that calls loadMore whenever a list with a LinearLayoutManager
 * (GridLayoutManager included) reaches the bottom, both when a scroll stops and on every scroll
 * step. loadMore's state and loading checks keep these repeated calls from starting duplicate
 * loads.
 */
package com.bririvex.yshSalesman.adapter.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final LoadMoreAdapter adapter;
    final RecyclerView.LayoutManager layoutManager;
    LoadMoreScrollListener(LoadMoreAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager=layoutManager;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The bottom is reached when extent plus offset reaches the range, for example 800 + 1200
        // >= 2000; lists with other layout managers never trigger a load.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof LinearLayoutManager
                && (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()) >= recyclerView.computeVerticalScrollRange()) {
            adapter.loadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (layoutManager instanceof LinearLayoutManager &&
                (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()) >= recyclerView.computeVerticalScrollRange()) {
            adapter.loadMore();
        }
    }
}
