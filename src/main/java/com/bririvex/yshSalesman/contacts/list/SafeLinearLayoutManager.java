/*
 * Lays out a list like a LinearLayoutManager built from the context, vertical by default, except
 * that any Exception thrown in onLayoutChildren is caught and that layout pass simply ends.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SafeLinearLayoutManager extends LinearLayoutManager {
    final CustomerListFragment fragment;

    SafeLinearLayoutManager(CustomerListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Layout errors are swallowed instead of crashing the list
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
        }
    }
}
