/*
 * Handles a click by opening NewOrderDetailActivity for a stored string order id. It starts from
 * the context of the ReturnExamineAdapter2 it holds, which must be an Activity for the cast to
 * succeed.
 */
package com.bririvex.yshSalesman.order.list;

import android.app.Activity;
import android.view.View;

import com.bririvex.yshSalesman.core.activity.customerorder.NewOrderDetailActivity;

class ReturnExamineClickListener implements View.OnClickListener {
    final ReturnExamineAdapter2 adapter;
    final String orderId;

    ReturnExamineClickListener(ReturnExamineAdapter2 returnOrderAdapter, String orderId) {
        this.adapter = returnOrderAdapter;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        NewOrderDetailActivity.start((Activity) this.adapter.context, this.orderId);
    }
}
