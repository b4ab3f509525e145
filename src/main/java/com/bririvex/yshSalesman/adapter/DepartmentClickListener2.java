/*
 * Forwards a tap on one order statistics row to the adapter's department click listener, passing
 * the department captured when the row was bound. The listener is read from the adapter on each
 * click, so one set after binding still takes effect.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.OrderStatisticsDepartment;

class DepartmentClickListener2 implements View.OnClickListener {

    final OrderStatisticsDepartmentAdapter adapter;

    final OrderStatisticsDepartment department;

    DepartmentClickListener2(OrderStatisticsDepartmentAdapter adapter, OrderStatisticsDepartment department) {
        this.adapter = adapter;
        this.department = department;
    }

    @Override
    public void onClick(View v) {

        // A null listener makes the tap do nothing.
        if (adapter.onDepartmentClickListener != null) {
            adapter.onDepartmentClickListener.onDepartmentClick(department);
        }
    }
}
