/*
 * Click handler for one department row: it keeps the adapter and the department given at creation,
 * and on click passes that department to the adapter's listener, doing nothing while the listener
 * is null.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.CustomerStatisticsDepartment;

class CustomerDepartmentClickListener implements View.OnClickListener {
    final CustomerStatisticsAdapter2 adapter;
    final CustomerStatisticsDepartment department;

    CustomerDepartmentClickListener(CustomerStatisticsAdapter2 adapter, CustomerStatisticsDepartment department) {
        this.adapter = adapter;
        this.department = department;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onDepartmentClick(department);
        }
    }
}
