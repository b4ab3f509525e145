/*
 * Routes taps on the receive-statistics list to drill-down screens, passing the activity's current
 * date and date type. A red no-permission toast appears when the item's isOwn flag is not 1.
 * Department rows open the department screen, and group rows open either the group screen or the
 * department screen depending on their level flag.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.adapter.ReceiveStatisticsAdapter;
import com.bririvex.yshSalesman.core.bean.Group;
import com.bririvex.yshSalesman.core.bean.ReceiveStatistics;

class ReceiveStatisticsClickListener implements ReceiveStatisticsAdapter.OnStatisticsClickListener {
    final ReceiveStatisticsActivity activity;

    ReceiveStatisticsClickListener(ReceiveStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatisticsClick(ReceiveStatistics employee) {
        // Only the exact value 1 grants access, and any other value shows the toast.
        if (employee.getIsOwn() == 1) {
            ReceiveStatisticsDepartmentActivity.start(activity.activity, employee.getDeptId(), employee.getDeptName(), activity.date, activity.dateType);
        } else {
            activity.toast.showToastRed("您没有权限查看该数据");
        }
    }

    @Override
    public void onGroupClick(Group group) {
        if (group.getIsOwn() == 1) {
            // A level flag of 1 drills into a further group level, and otherwise the group's id
            // and name are opened as a department.
            if (group.getIsNeddLevel() == 1) {
                ReceiveStatisticsGroupActivity.start(activity.activity, group.getId(), group.getName(), activity.date, activity.dateType);
            } else {
                ReceiveStatisticsDepartmentActivity.start(activity.activity, group.getId(), group.getName(), activity.date, activity.dateType);
            }
        } else {
            activity.toast.showToastRed("您没有权限查看该数据");
        }
    }
}
