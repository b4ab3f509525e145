/*
 * Ties one department's statistics row to a click: the adapter's listener receives the department
 * captured when this listener was built, so each row needs its own instance.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.SalesTaskStatisticsDepartment;

class DepartmentStatisticsClickListener implements View.OnClickListener {

    final DepartmentStatisticsAdapter adapter;

    final SalesTaskStatisticsDepartment department;

    DepartmentStatisticsClickListener(DepartmentStatisticsAdapter adapter, SalesTaskStatisticsDepartment department) {
        this.adapter = adapter;
        this.department = department;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click is ignored.
        if(adapter.listener != null){
            adapter.listener.onDepartmentClick(department);
        }
    }
}
