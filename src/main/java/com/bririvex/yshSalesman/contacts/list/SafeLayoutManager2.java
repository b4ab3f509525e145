/*
 * LinearLayoutManager for OrderListFragment2's list that catches and discards any Exception thrown
 * while laying out children.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 布局管理器，忽略布局子项时抛出的异常
 **/

class SafeLayoutManager2 extends LinearLayoutManager {
    SafeLayoutManager2(OrderListFragment2 f,Context context) {
        super(context);
        this.owner = f;
    }

    final OrderListFragment2 owner;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A failed pass leaves that layout incomplete, and nothing is logged or rethrown.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
        }
    }

}
