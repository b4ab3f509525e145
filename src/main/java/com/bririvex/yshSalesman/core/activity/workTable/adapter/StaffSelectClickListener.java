/*
 * Tap handler for a StaffListAdapter row that calls the adapter listener's onPhoneCall with the
 * captured staff member's userId and userName; the listener must be set before any tap.
 */
package com.bririvex.yshSalesman.core.activity.workTable.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.activity.workTable.bean.MyStaffBean;

class StaffSelectClickListener implements View.OnClickListener {

    final StaffListAdapter adapter;
    final MyStaffBean.MyStaffItemBean staff;

    StaffSelectClickListener(StaffListAdapter adapter, MyStaffBean.MyStaffItemBean staff) {
        this.adapter = adapter;
        this.staff = staff;
    }

    @Override
    public void onClick(View v) {
        adapter.listener
                .onPhoneCall(staff.userId, staff.userName);
    }
}
