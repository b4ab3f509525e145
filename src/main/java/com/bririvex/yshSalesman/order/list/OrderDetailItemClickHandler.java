/*
 * Handles taps in the goods list of a return-review card. Whichever goods row is tapped, position
 * and id are ignored and NewOrderDetailActivity opens for the card's order id. It uses the adapter
 * context cast to Activity.
 */
package com.bririvex.yshSalesman.order.list;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.bririvex.yshSalesman.core.activity.customerorder.NewOrderDetailActivity;

class OrderDetailItemClickHandler implements AdapterView.OnItemClickListener {
    final ReturnExamineAdapter adapter;
    final String orderId;

    OrderDetailItemClickHandler(ReturnExamineAdapter returnExamineAdapter, String orderId) {
        this.adapter = returnExamineAdapter;
        this.orderId = orderId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewOrderDetailActivity.start((Activity) this.adapter.context, this.orderId);
    }
}
