/*
 * Click handler for a data row that reports the view, the position captured at bind time, and the
 * item at that position in the adapter's list at click time.
 */
package com.bririvex.yshSalesman.adapter.base;

import android.view.View;

class ItemClickHandler implements View.OnClickListener {
    final SimpleListAdapter adapter;
    final int position;

    ItemClickHandler(SimpleListAdapter simpleListAdapter, int position) {
        this.adapter = simpleListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(v, position, adapter.items.get(position));
    }
}
