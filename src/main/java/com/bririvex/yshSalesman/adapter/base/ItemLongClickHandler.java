/*
 * Long-click handler for a data row that reports the bound position and its item to the adapter's
 * long-click listener.
 */
package com.bririvex.yshSalesman.adapter.base;

import android.view.View;

class ItemLongClickHandler implements View.OnLongClickListener {
    final SimpleListAdapter adapter;
    final int position;

    ItemLongClickHandler(SimpleListAdapter simpleListAdapter, int position) {
        this.adapter = simpleListAdapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.itemLongClickListener.onItemLongClick(v, position, adapter.items.get(position));
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
