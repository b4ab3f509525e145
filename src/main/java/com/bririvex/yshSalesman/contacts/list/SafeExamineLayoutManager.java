/*
 * A LinearLayoutManager for the examine order list that runs child layout inside a try block; any
 * exception thrown there ends that pass without leaving this method. It keeps a reference to the
 * owning fragment and takes its activity as context.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SafeExamineLayoutManager extends LinearLayoutManager {

    final ReturnExamineListFragment owner;

    SafeExamineLayoutManager(ReturnExamineListFragment returnExamineListFragment, Context context) {
        super(context);
        owner = returnExamineListFragment;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Layout errors are swallowed instead of crashing the list
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception ignored) {
        }
    }
}
