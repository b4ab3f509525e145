/*
 * Handles a click on an order card by opening NewOrderDetailActivity for the row's int order id,
 * passed as a string, so 1024 becomes "1024". The adapter's context must be an Activity.
 */
package com.bririvex.yshSalesman.order.list;

import android.app.Activity;
import android.view.View;

import com.bririvex.yshSalesman.core.activity.customerorder.NewOrderDetailActivity;

class OrderDetailClickListener implements View.OnClickListener {
    final NewCustomerOrderAdapter adapter;
    final int orderId;

    OrderDetailClickListener(NewCustomerOrderAdapter newCustomerOrderAdapter, int orderId) {
        this.adapter = newCustomerOrderAdapter;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        NewOrderDetailActivity.start((Activity) this.adapter.context, this.orderId + "");
    }
}
