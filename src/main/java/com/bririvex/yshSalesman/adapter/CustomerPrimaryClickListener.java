/*
 * Forwards a click on a search-result row to the adapter's listener as onCustomerClick, passing
 * the Customer captured when this handler was constructed.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.Customer;

class CustomerPrimaryClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;
    final Customer customer;

    CustomerPrimaryClickListener(SearchResultAdapter adapter, Customer customer) {
        this.adapter = adapter;
        this.customer = customer;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onCustomerClick(customer);
    }
}
