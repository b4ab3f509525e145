/*
 * Handles a tap on the error footer of OrderListFragment's adapter by switching the adapter to its
 * retry state and reloading the orders.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.view.View;

import com.bririvex.yshSalesman.adapter.base.ErrorListener;

class RetryClickListener implements ErrorListener {
    final OrderListFragment owner;

    RetryClickListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorClick(View v) {
        // Updates the adapter state before the reload starts.
        owner.orderAdapter.showRetryState();
        owner.loadOrders();
    }
}
