/*
 * Sorts the activity's customer list in place, then messages the activity's handler so
 * CustomerRefreshHandler refreshes the adapter after the sort.
 */
package com.bririvex.yshSalesman.core.activity;

import java.util.Collections;

class CustomerSortRunnable implements Runnable {
    final MyCustomerContactsActivity activity;

    CustomerSortRunnable(MyCustomerContactsActivity myCustomerContactsActivity) {
        this.activity = myCustomerContactsActivity;
    }

    @Override
    public void run() {
        // The sort runs to completion before the message is sent.
        Collections.sort(this.activity.customers, new CustomerSortLettersComparator(this));
        // 629145: "customers sorted" message handled by CustomerRefreshHandler
        this.activity.handler.sendEmptyMessage(629145);
    }
}
