/*
 * Opens the customer list screen from the employee data adapter's activity when clicked, passing
 * an empty string and false, but only while that adapter's listener is non-null.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.activity.workTable.MyCustomerActivity;

class CustomerFilterClickListener implements View.OnClickListener {

    final EmployeeDataAdapter customerPanel;

    CustomerFilterClickListener(EmployeeDataAdapter filterCustomerPanel) {
        this.customerPanel = filterCustomerPanel;
    }

    @Override
    public void onClick(View v) {
        if (customerPanel.listener != null){
            MyCustomerActivity.start(customerPanel.activity, "", false);
        }
    }
}
