/*
 * Lays out a RecyclerView as a linear list, vertical by default, but catches any Exception thrown
 * during the layout pass so it never leaves onLayoutChildren; Errors, which are not Exceptions,
 * still propagate.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SafeLinearLayoutManager2 extends LinearLayoutManager {
    final CustomerSearchFragment owner;

    SafeLinearLayoutManager2(CustomerSearchFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception ignored) {
            // layout errors are swallowed
        }
    }
}
