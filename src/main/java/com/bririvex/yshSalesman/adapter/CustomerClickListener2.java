/*
 * Forwards a click on one customer row to the adapter's listener, passing the customer captured at
 * construction; adapter.listener must be set before any click, or onClick throws a
 * NullPointerException.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.Customer;

class CustomerClickListener2 implements View.OnClickListener
{
    final CustomerListAdapter adapter;
    final Customer customer;

    CustomerClickListener2(CustomerListAdapter adapter, Customer customer)
    {
        this.adapter = adapter;
        this.customer = customer;
    }

    @Override
    public void onClick(View v)
    {
        adapter.listener.onCustomerSelected(customer);
    }
}
