/*
 * Callback asked to load more rows when the list reaches the bottom.
 */
package com.bririvex.yshSalesman.adapter.base;

public interface OnLoadMoreListener {
    void onLoadMore();
}
