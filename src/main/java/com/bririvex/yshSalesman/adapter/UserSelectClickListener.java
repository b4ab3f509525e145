/*
 * Sends the user id of the employee data adapter's current employee to its listener's
 * onTextSelected on click. Nothing is sent while the listener is null.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class UserSelectClickListener implements View.OnClickListener {
    final EmployeeDataAdapter owner;

    UserSelectClickListener(EmployeeDataAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onTextSelected(owner.employee.userMap.userId);
        }
    }
}
