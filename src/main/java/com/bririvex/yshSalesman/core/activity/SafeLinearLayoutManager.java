/*
 * A LinearLayoutManager for NewFriendsApplicationActivity whose child layout pass catches
 * IndexOutOfBoundsException and prints it instead of crashing.
 */
package com.bririvex.yshSalesman.core.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SafeLinearLayoutManager extends LinearLayoutManager {
    final NewFriendsApplicationActivity activity;

    SafeLinearLayoutManager(NewFriendsApplicationActivity newFriendsApplicationActivity, Context context) {
        super(context);
        this.activity = newFriendsApplicationActivity;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // If this throws, the stack trace is printed and this layout pass ends early; other
            // exceptions still propagate.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
