/*
 * Routes group-row clicks in the customer rank list to the department drill-down, carrying over
 * the host screen's type and position.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.adapter.CustomerRankAdapter;
import com.bririvex.yshSalesman.core.bean.CustomerStatisticsGroup;

class CustomerStatisticsGroupSelectListener implements CustomerRankAdapter.GroupClickListener {
    final CustomerStatisticsGroupActivity activity;

    CustomerStatisticsGroupSelectListener(CustomerStatisticsGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupClick(CustomerStatisticsGroup group) {
        // Only groups with isOwn equal to 1 open the drill-down; any other value shows a red
        // no-permission toast instead.
        if (group.getIsOwn() == 1) {
            CustomerStatisticsDepartmentActivity.launch(activity.activity, group.getDeptId(), group.getDeptName(), activity.type, activity.position);
        } else {
            activity.toast.showToastRed("您没有权限查看该数据");
        }
    }
}
