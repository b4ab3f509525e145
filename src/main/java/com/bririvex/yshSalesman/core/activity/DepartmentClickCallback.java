/*
 * Handles a tap on a department statistics row by either refusing it with a red permission toast
 * or opening the sales order list for that row's employee, using the screen's current date and
 * date type.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.adapter.DepartmentStatisticsAdapter;
import com.bririvex.yshSalesman.core.activity.home.SalesOrderListActivity;
import com.bririvex.yshSalesman.core.bean.SalesTaskStatisticsDepartment;

class DepartmentClickCallback implements DepartmentStatisticsAdapter.DepartmentClickListener {

    DepartmentClickCallback(SalesTaskStatisticsDepartmentActivity activity) {
        departmentActivity = activity;
    }

    private final SalesTaskStatisticsDepartmentActivity departmentActivity;

    @Override
    public void onDepartmentClick(SalesTaskStatisticsDepartment bean) {
        // An isOwn of 0 means no access; any other value, not only 1, opens the list.
        if (bean.getIsOwn() == 0) {
            departmentActivity.toast.showToastRed("您没有权限查看该数据");
        } else {
            SalesOrderListActivity.start(departmentActivity.activity, bean.getEmployeeId() + "", departmentActivity.date, departmentActivity.dateType);
        }
    }
}
