/*
 * Tap handler for a customer row's link control: passes the id it was built with
 * (MyCustomerAdapter supplies the row's customerId) to relateCustomer on the adapter's activity.
 */
package com.bririvex.yshSalesman.core.activity.workTable.adapter;

import android.view.View;

class AssociateClickListener implements View.OnClickListener {

    final MyCustomerAdapter adapter;
    final String userId;

    AssociateClickListener(MyCustomerAdapter adapter, String userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.relateCustomer(userId);
    }
}
