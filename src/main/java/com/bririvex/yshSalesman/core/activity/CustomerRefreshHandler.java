/*
 * On the sorted-customers message, hands the activity's customer list to its adapter and stops the
 * pull-to-refresh spinner.
 */
package com.bririvex.yshSalesman.core.activity;

import android.os.Handler;
import android.os.Message;

class CustomerRefreshHandler implements Handler.Callback {
    final MyCustomerContactsActivity activity;

    CustomerRefreshHandler(MyCustomerContactsActivity myCustomerContactsActivity) {
        this.activity = myCustomerContactsActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 629145: sent by CustomerSortRunnable once the customers are sorted
        if (msg.what == 629145) {
            this.activity.adapter.setCustomers(this.activity.customers);
            this.activity.refreshLayout.setRefreshing(false);
        }
        // False lets the Handler's own handleMessage run too, for every message.
        return false;
    }
}
