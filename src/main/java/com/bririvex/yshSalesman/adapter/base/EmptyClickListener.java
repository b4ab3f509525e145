/*
 * Click handler for the VIEW_TYPE_RETRY placeholder that forwards the click to the adapter's
 * retryListener, read at click time.
 */
package com.bririvex.yshSalesman.adapter.base;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final BaseRecyclerAdapter adapter;

    EmptyClickListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.retryListener.onRetryClick(v);
    }
}
