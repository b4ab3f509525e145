/*
 * Forwards an order action from the order list adapter to the commission activity's deliverOrder,
 * passing the int index unchanged.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.order.list.NewCustomerOrderAdapter;

class EmployeeIndexListener implements NewCustomerOrderAdapter.OrderActionListener {
    final EmplyeeCommissionActivity activity;
    EmployeeIndexListener(EmplyeeCommissionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onOrderAction(int index) {
        activity.deliverOrder(index);
    }
}
