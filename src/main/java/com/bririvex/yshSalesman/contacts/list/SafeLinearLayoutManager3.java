/*
 * Layout manager for OrderStatusListFragment's list. A failing layout pass is abandoned instead of
 * being passed up through the call stack.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SafeLinearLayoutManager3 extends LinearLayoutManager {
    final OrderStatusListFragment owner;

    SafeLinearLayoutManager3(OrderStatusListFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // exceptions thrown while laying out children are ignored
        try {
            // Any Exception from the normal linear layout is caught here. The children may then
            // stay as they were until the next layout pass.
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
        }
    }
}
