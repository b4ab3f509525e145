/*
 * Forwards a click on a customer row's button to the adapter's listener as onCustomerAction,
 * passing the customer captured when the row was bound.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.Customer;

class CustomerActionClickListener implements View.OnClickListener {
    final CustomerListAdapter adapter;
    final Customer customer;
    CustomerActionClickListener(CustomerListAdapter adapter, Customer customer) {
        this.adapter = adapter;
        this.customer = customer;
    }
    @Override
    public void onClick(View view) { adapter.listener.onCustomerAction(customer); }
}
