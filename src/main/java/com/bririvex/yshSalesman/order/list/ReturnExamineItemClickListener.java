/*
 * Handles taps in a goods list: any row opens NewOrderDetailActivity for the stored order id,
 * ignoring position and id. It starts from the held ReturnExamineAdapter2's context, which must be
 * an Activity.
 */
package com.bririvex.yshSalesman.order.list;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.bririvex.yshSalesman.core.activity.customerorder.NewOrderDetailActivity;

class ReturnExamineItemClickListener implements AdapterView.OnItemClickListener {
    final ReturnExamineAdapter2 adapter;
    final String orderId;

    ReturnExamineItemClickListener(ReturnExamineAdapter2 returnOrderAdapter, String orderId) {
        this.adapter = returnOrderAdapter;
        this.orderId = orderId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewOrderDetailActivity.start((Activity) this.adapter.context, this.orderId);
    }
}
