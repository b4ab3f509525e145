/*
 * Row tap handler for MyCustomerAdapter that opens the customer detail screen for customerId, and
 * does nothing when the row has no customer number.
 */
package com.bririvex.yshSalesman.core.activity.workTable.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bririvex.yshSalesman.core.activity.customer.MyCustomerDetailActivity;

class CustomerDetailClickListener implements View.OnClickListener {

    final MyCustomerAdapter adapter;
    final String customerNo;
    final String customerId;

    CustomerDetailClickListener(MyCustomerAdapter adapter, String customerNo, String customerId) {
        this.adapter = adapter;
        this.customerNo = customerNo;
        this.customerId = customerId;
    }

    @Override
    public void onClick(View v) {
        // Details open only for customers linked to a customer number
        if (!TextUtils.isEmpty(customerNo)) {
            // The adapter's context is cast to Activity, so the adapter must hold an Activity
            // context; the gate tests customerNo while the screen receives customerId.
            MyCustomerDetailActivity.start((Activity) adapter.context, customerId);
        }
    }


}
