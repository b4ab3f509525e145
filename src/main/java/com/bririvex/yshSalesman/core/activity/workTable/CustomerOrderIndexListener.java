/*
 * Forwards an order action from the order list adapter to the activity's deliverOrder, passing the
 * index as a decimal string, so 7 becomes "7".
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.order.list.NewCustomerOrderAdapter;

class CustomerOrderIndexListener implements NewCustomerOrderAdapter.OrderActionListener {
    final CustomerOrderActivity activity;
    CustomerOrderIndexListener(CustomerOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderAction(int index) {
        activity.deliverOrder("" + index);
    }
}
