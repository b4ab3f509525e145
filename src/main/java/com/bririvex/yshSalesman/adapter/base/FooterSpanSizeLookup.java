package com.bririvex.yshSalesman.adapter.base;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 处理Footer占满整行 (通过判断位置达到效果)
 *
 */

class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final LoadMoreAdapter adapter;
    final GridLayoutManager layoutManager;
    FooterSpanSizeLookup(LoadMoreAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter=adapter;
        this.layoutManager=layoutManager;
    }
    @Override
    public int getSpanSize(int position) {
        // The footer row takes layoutManager.getSpanCount() spans. With load-more disabled, every row takes
        // one span.
        return adapter.isLoadMorePosition(position) ? layoutManager.getSpanCount() : 1;
    }
}
