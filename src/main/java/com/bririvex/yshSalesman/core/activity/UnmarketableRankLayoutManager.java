/*
 * Lays out the unmarketable ranking list like a plain LinearLayoutManager, but catches any
 * IndexOutOfBoundsException thrown during child layout and prints it instead of letting it
 * propagate.
 */
package com.bririvex.yshSalesman.core.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class UnmarketableRankLayoutManager extends LinearLayoutManager {
    final UnmarketableRankActivity activity;

    UnmarketableRankLayoutManager(UnmarketableRankActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 吞掉布局时的越界异常，避免崩溃
        try {
            // All real layout work is delegated to the standard linear layout.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // After printing, the method returns normally, so that layout pass ends without the
            // exception reaching RecyclerView.
            e.printStackTrace();
        }
    }
}
