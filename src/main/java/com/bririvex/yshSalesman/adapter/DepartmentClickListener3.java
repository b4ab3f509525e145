/*
 * Sends a tap on a department row to the ReceiveDepartmentAdapter listener, with the department
 * captured when this click listener was built; nothing happens while no listener is set.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.core.bean.ReceiveStatisticsDepartment;

class DepartmentClickListener3 implements android.view.View.OnClickListener {
    final ReceiveDepartmentAdapter adapter;
    final ReceiveStatisticsDepartment department;

    DepartmentClickListener3(ReceiveDepartmentAdapter adapter, ReceiveStatisticsDepartment department) {
        this.adapter = adapter;
        this.department = department;
    }

    @Override
    public void onClick(android.view.View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onDepartmentClick(this.department);
        }
    }
}
