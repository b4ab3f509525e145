/*
 * Handles a click on a return-review card by opening NewOrderDetailActivity for the row's string
 * order id. The adapter's context must be an Activity for the cast to succeed.
 */
package com.bririvex.yshSalesman.order.list;

import android.app.Activity;
import android.view.View;

import com.bririvex.yshSalesman.core.activity.customerorder.NewOrderDetailActivity;

class OrderDetailClickHandler implements View.OnClickListener {
    final ReturnExamineAdapter adapter;
    final String orderId;

    OrderDetailClickHandler(ReturnExamineAdapter returnExamineAdapter, String orderId) {
        this.adapter = returnExamineAdapter;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        NewOrderDetailActivity.start((Activity) this.adapter.context, this.orderId);
    }
}
