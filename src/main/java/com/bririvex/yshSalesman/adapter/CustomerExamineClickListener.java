/*
 * On a tap, opens CustomerExamineActivity from the employee data adapter's activity, but only
 * while that adapter has a listener set. The listener itself is never called.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.activity.customer.CustomerExamineActivity;

class CustomerExamineClickListener implements View.OnClickListener {
    final EmployeeDataAdapter adapter;

    CustomerExamineClickListener(EmployeeDataAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null)
            CustomerExamineActivity.start(this.adapter.activity);
    }
}
