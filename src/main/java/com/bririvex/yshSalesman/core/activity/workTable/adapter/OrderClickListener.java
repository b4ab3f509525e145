/*
 * Order-button handler for a customer row that opens the order list for customerId, choosing the
 * start variant by the activity's isSelf flag.
 */
package com.bririvex.yshSalesman.core.activity.workTable.adapter;

import android.app.Activity;
import android.view.View;

import com.bririvex.yshSalesman.core.activity.customerorder.OrderListActivity;

class OrderClickListener implements View.OnClickListener {
    final MyCustomerAdapter adapter;
    final String customerId;

    OrderClickListener(MyCustomerAdapter adapter, String customerId) {
        this.adapter = adapter;
        this.customerId = customerId;
    }

    @Override
    public void onClick(View v) {
        // Viewing another user's customers passes false and that user's targetUserId; the
        // adapter's context must be an Activity for the cast.
        if (adapter.activity.isSelf) {
            OrderListActivity.start((Activity) adapter.context, customerId);
        } else {
            OrderListActivity.start((Activity) adapter.context, customerId, false, adapter.activity.targetUserId);
        }
    }
}
