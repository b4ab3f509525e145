/*
 * A LinearLayoutManager for MyCustomerActivity that catches any exception thrown while laying out
 * children, so that layout pass is skipped and the exception never reaches RecyclerView.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SafeLinearLayoutManager extends LinearLayoutManager {
    final MyCustomerActivity activity;

    SafeLinearLayoutManager(MyCustomerActivity myCustomerActivity, Context context) {
        super(context);
        this.activity = myCustomerActivity;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only Exception is caught; an Error still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Layout failures are ignored on purpose.
        }
    }
}
