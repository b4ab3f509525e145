/*
 * Handles taps in the goods list of an order card. Any goods row opens NewOrderDetailActivity for
 * the card's order, so the position and id arguments go unused. The int id is passed as a string,
 * and the adapter's context must be an Activity.
 */
package com.bririvex.yshSalesman.order.list;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.bririvex.yshSalesman.core.activity.customerorder.NewOrderDetailActivity;

class OrderDetailItemClickListener implements AdapterView.OnItemClickListener {
    final NewCustomerOrderAdapter adapter;
    final int orderId;

    OrderDetailItemClickListener(NewCustomerOrderAdapter newCustomerOrderAdapter, int orderId) {
        this.adapter = newCustomerOrderAdapter;
        this.orderId = orderId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewOrderDetailActivity.start((Activity) this.adapter.context, this.orderId + "");
    }
}
