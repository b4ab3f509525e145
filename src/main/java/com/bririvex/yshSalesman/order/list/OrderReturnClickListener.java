/*
 * Handles the refund button of an order card. It keeps the row's order id and, on click, passes it
 * to the listener now set on the adapter, which must be non-null by then.
 */
package com.bririvex.yshSalesman.order.list;

import android.view.View;

class OrderReturnClickListener implements View.OnClickListener {
    final NewCustomerOrderAdapter adapter;
    final int orderId;

    OrderReturnClickListener(NewCustomerOrderAdapter newCustomerOrderAdapter, int orderId) {
        this.adapter = newCustomerOrderAdapter;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onOrderAction(this.orderId);
    }
}
