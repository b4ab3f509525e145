/*
 * Linear RecyclerView layout manager that catches and discards any exception thrown while laying
 * out child views. The exception therefore does not propagate out of the layout pass.
 */
package com.bririvex.yshSalesman.core.activity.customer;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SafeLinearLayoutManager extends LinearLayoutManager {

	final CustomerExamineActivity activity;

	SafeLinearLayoutManager(CustomerExamineActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		//忽略布局子项时抛出的异常
		try {
			super.onLayoutChildren(recycler, state);
		} catch (Exception ignored) {}
	}
}
