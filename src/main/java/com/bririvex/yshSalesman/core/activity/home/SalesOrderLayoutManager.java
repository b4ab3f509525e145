/*
 * Linear layout manager for the sales order list that swallows any exception thrown while laying
 * out children, so a failed layout pass does not crash the screen.
 */
package com.bririvex.yshSalesman.core.activity.home;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 订单控件 - LayoutManager，忽略布局时的异常
 */
class SalesOrderLayoutManager extends LinearLayoutManager {

    final SalesOrderListActivity activity;

    SalesOrderLayoutManager(SalesOrderListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only Exception and its subclasses are caught; an Error still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // 忽略布局异常
        }
    }
}
