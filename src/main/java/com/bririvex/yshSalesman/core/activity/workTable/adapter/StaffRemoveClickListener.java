/*
 * Tap handler for a StaffListAdapter row that passes the captured staff member's userId to the
 * adapter listener's onOrdersClick; the listener must be non-null when tapped.
 */
package com.bririvex.yshSalesman.core.activity.workTable.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.activity.workTable.bean.MyStaffBean;

class StaffRemoveClickListener implements View.OnClickListener {

    final StaffListAdapter adapter;
    final MyStaffBean.MyStaffItemBean staff;

    StaffRemoveClickListener(StaffListAdapter adapter, MyStaffBean.MyStaffItemBean staff) {
        this.adapter = adapter;
        this.staff = staff;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onOrdersClick(staff.userId);
    }
}
