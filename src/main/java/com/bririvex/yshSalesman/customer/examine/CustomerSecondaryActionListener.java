/*
 * Handles the back button of a review row. It keeps the customer id captured at bind time and
 * hands it to rejectCustomer on the adapter's activity.
 */
package com.bririvex.yshSalesman.customer.examine;

import android.view.View;

class CustomerSecondaryActionListener implements View.OnClickListener {
    final CustomerExamineAdapter adapter;
    final String customerId;

    CustomerSecondaryActionListener(CustomerExamineAdapter customerExamineAdapter, String customerId) {
        this.adapter = customerExamineAdapter;
        this.customerId = customerId;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.rejectCustomer(this.customerId);
    }
}
