/*
 * Forwards a tap on a department row to the adapter's department listener, passing the department
 * captured when this listener was built.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.SignStatisticsDepartment;

class DepartmentClickListener implements View.OnClickListener {
    final SignStatisticsDepartmentAdapter owner;
    final SignStatisticsDepartment department;

    DepartmentClickListener(SignStatisticsDepartmentAdapter owner, SignStatisticsDepartment department) {
        this.owner = owner;
        this.department = department;
    }

    @Override
    public void onClick(View view) {
        // The listener is read when the tap happens, so one set after binding still gets the tap;
        // if none is set, the tap is dropped.
        if (owner.onDepartmentClickListener != null) {
            owner.onDepartmentClickListener.onDepartmentClick(department);
        }
    }
}
