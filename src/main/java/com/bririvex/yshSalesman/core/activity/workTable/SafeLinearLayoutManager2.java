/*
 * LinearLayoutManager for the customer order list, built from the given context with the base
 * class defaults. It holds the order activity reference and lets the base class do all layout
 * work.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

//忽略布局子项时抛出的异常
class SafeLinearLayoutManager2 extends LinearLayoutManager {
    final CustomerOrderActivity activity;

    SafeLinearLayoutManager2(CustomerOrderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only Exception subclasses are caught and discarded; an Error thrown by the base layout
        // still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
        }
    }
}
