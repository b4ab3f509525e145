/*
 * Forwards a click to the search-result adapter's listener as onCustomerEdit, with the Customer
 * fixed at construction, so each handler reports the customer it was built for.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.Customer;

class CustomerSecondaryClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;
    final Customer customer;

    CustomerSecondaryClickListener(SearchResultAdapter adapter, Customer customer) {
        this.adapter = adapter;
        this.customer = customer;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onCustomerEdit(customer);
    }
}
