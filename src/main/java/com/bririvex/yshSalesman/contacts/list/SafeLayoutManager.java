/*
 * A linear layout manager whose child layout pass catches any Exception, so a failure while laying
 * out rows does not leave onLayoutChildren. It also keeps the search order fragment that owns it.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SafeLayoutManager extends LinearLayoutManager {
    final SearchOrderFragment owner;

    SafeLayoutManager(SearchOrderFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // exceptions thrown while laying out children are ignored
        }
    }
}
