package com.bririvex.yshSalesman.adapter.base;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 设置占位图占满整行(通过特殊的ViewType来实现)
 */

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final BaseRecyclerAdapter adapter;
    final GridLayoutManager layoutManager;

    HeaderSpanSizeLookup(BaseRecyclerAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // Placeholder rows take layoutManager.getSpanCount() spans and data rows take one, so data view types
        // must differ from the three placeholder types.
        return adapter.getItemViewType(position) == BaseRecyclerAdapter.VIEW_TYPE_EMPTY
                || adapter.getItemViewType(position) == BaseRecyclerAdapter.VIEW_TYPE_RETRY
                || adapter.getItemViewType(position) == BaseRecyclerAdapter.VIEW_TYPE_ERROR
                ? layoutManager.getSpanCount() : 1;
    }
}
