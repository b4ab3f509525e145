/*
 * Starts the customer list screen on click, using the employee data adapter's activity with an
 * empty string and false; nothing happens while the adapter's listener is null.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.activity.workTable.MyCustomerActivity;

class CustomerSearchClickListener implements View.OnClickListener {

    final EmployeeDataAdapter customerPanel;

    CustomerSearchClickListener(EmployeeDataAdapter searchCustomerPanel) {
        this.customerPanel = searchCustomerPanel;
    }

    @Override
    public void onClick(View v) {
        if (customerPanel.listener != null){
            MyCustomerActivity.start(customerPanel.activity, "", false);
        }
    }
}
