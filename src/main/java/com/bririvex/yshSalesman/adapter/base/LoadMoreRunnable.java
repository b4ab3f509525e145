/*
 * Delayed task posted by loadMore that calls the adapter's OnLoadMoreListener, read when the task
 * runs.
 */
package com.bririvex.yshSalesman.adapter.base;

class LoadMoreRunnable implements  Runnable {
    final LoadMoreAdapter adapter;
    LoadMoreRunnable(LoadMoreAdapter adapter) {
        this.adapter=adapter;
    }
    @Override
    public void run() {
        adapter.loadMoreListener.onLoadMore();
    }
}
