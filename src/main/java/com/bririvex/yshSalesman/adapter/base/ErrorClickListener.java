/*
 * Click handler for the VIEW_TYPE_ERROR placeholder that forwards the click to the adapter's
 * errorListener, read at click time.
 */
package com.bririvex.yshSalesman.adapter.base;

import android.view.View;

class ErrorClickListener implements View.OnClickListener {

    final BaseRecyclerAdapter adapter;

    ErrorClickListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.errorListener.onErrorClick(v);
    }
}
