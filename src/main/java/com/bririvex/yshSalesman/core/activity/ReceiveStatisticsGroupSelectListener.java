/*
 * Opens the department receivables screen for a tapped group, forwarding the host screen's date
 * and date type so the drill-down covers the same period.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.adapter.ReceiveStatisticsAdapter2;
import com.bririvex.yshSalesman.core.bean.ReceiveStatisticsGroup;

class ReceiveStatisticsGroupSelectListener implements ReceiveStatisticsAdapter2.OnGroupClickListener {
    final ReceiveStatisticsGroupActivity activity;

    ReceiveStatisticsGroupSelectListener(ReceiveStatisticsGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupClick(ReceiveStatisticsGroup group) {
        // Only isOwn equal to 1 grants the drill-down; any other value shows a red no-permission
        // toast instead.
        if (group.getIsOwn() == 1) {
            ReceiveStatisticsDepartmentActivity.start(activity.activity, group.getDeptId(), group.getDeptName(), activity.date, activity.dateType);
        } else {
            activity.toast.showToastRed("您没有权限查看该数据");
        }
    }
}
