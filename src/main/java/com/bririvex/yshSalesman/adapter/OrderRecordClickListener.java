/*
 * Opens the order list for the customer of a clicked row. The screen title is the customer name
 * followed by "——订单记录", and the customer id is passed along.
 */
package com.bririvex.yshSalesman.adapter;

import android.app.Activity;
import android.view.View;

import com.bririvex.yshSalesman.core.activity.OrderManagementActivity;
import com.bririvex.yshSalesman.core.bean.Customer;

class OrderRecordClickListener implements View.OnClickListener {
    final CustomerAdapter adapter;
    final Customer customer;

    OrderRecordClickListener(CustomerAdapter customerAdapter, Customer customer) {
        this.adapter = customerAdapter;
        this.customer = customer;
    }

    public void onClick(View view) {
        // The adapter's context must be an Activity for this cast. For the customer "Li", the
        // title becomes "Li——订单记录".
        OrderManagementActivity.startCustomerOrders((Activity) adapter.context, customer.getCustomerName() + "——订单记录", customer.getCustomerId());
    }
}
