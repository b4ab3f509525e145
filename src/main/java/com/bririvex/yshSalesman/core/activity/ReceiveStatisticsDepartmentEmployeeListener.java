/*
 * Opens the employee detail screen for a tapped row of the department receive statistics, passing
 * the activity's department id and name along with the row's employee id and name. Access depends
 * on the logged-in user from SystemConstants. A user with position 1 may open only their own row
 * and gets a red no-permission toast otherwise, while every other position may open any row.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.adapter.ReceiveDepartmentAdapter;
import com.bririvex.yshSalesman.core.activity.mine.DepartmentEmployeeActivity;
import com.bririvex.yshSalesman.core.bean.ReceiveStatisticsDepartment;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.constant.SystemConstants;

class ReceiveStatisticsDepartmentEmployeeListener implements ReceiveDepartmentAdapter.OnDepartmentClickListener {
    final ReceiveStatisticsDepartmentActivity activity;

    ReceiveStatisticsDepartmentEmployeeListener(ReceiveStatisticsDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDepartmentClick(ReceiveStatisticsDepartment employee) {
        UserInfo userInfo = SystemConstants.getUserInfo();
        if (userInfo.getPosition() == 1) {
            // Example: with position 1, user 7 tapping employee 7's row opens it, but tapping
            // employee 9's row shows the toast.
            if (userInfo.getUserId() == employee.getEmployeeId()) {
                DepartmentEmployeeActivity.start(activity.activity, activity.departmentId, activity.departmentName, employee.getEmployeeId(), employee.getEmployeeName());
            } else {
                activity.toast.showToastRed("您没有权限查看该数据");
            }
        } else {
            // Users with any position other than 1 skip the ownership check.
            DepartmentEmployeeActivity.start(activity.activity, activity.departmentId, activity.departmentName, employee.getEmployeeId(), employee.getEmployeeName());
        }
    }
}
