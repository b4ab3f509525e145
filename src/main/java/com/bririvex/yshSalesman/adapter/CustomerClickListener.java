/*
 * Forwards a tap on the customer row of the navigation menu to the adapter's NavigationListener as
 * onCustomerClick.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class CustomerClickListener implements View.OnClickListener {
    final NavigationAdapter adapter;

    CustomerClickListener(NavigationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onCustomerClick();
    }
}
