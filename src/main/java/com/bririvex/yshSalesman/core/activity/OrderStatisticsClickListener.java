/*
 * Routes taps on the order-statistics ranking to drill-down screens, passing the activity's
 * current date and date type. A red no-permission toast appears when the tapped item's isOwn flag
 * is not 1. Department rows open the department screen, and group rows open either the group
 * screen or the department screen depending on their level flag.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.adapter.RankAdapter;
import com.bririvex.yshSalesman.core.bean.Group;
import com.bririvex.yshSalesman.core.bean.OrderStatistics;

class OrderStatisticsClickListener implements RankAdapter.RankClickListener {
    final OrderStatisticsActivity activity;

    OrderStatisticsClickListener(OrderStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderClick(OrderStatistics orderStatistics) {
        // Only the exact value 1 grants access, and any other value, 0 included, shows the toast.
        if (orderStatistics.getIsOwn() == 1) {
            OrderStatisticsDepartmentActivity.start(activity.activity, orderStatistics.getDeptId(), orderStatistics.getDeptName(), activity.date, activity.dateType);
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
                OrderStatisticsGroupActivity.start(activity.activity, group.getId(), group.getName(), activity.date, activity.dateType);
            } else {
                OrderStatisticsDepartmentActivity.start(activity.activity, group.getId(), group.getName(), activity.date, activity.dateType);
            }
        } else {
            activity.toast.showToastRed("您没有权限查看该数据");
        }
    }
}
