/*
 * Opens the department screen for a tapped department in the group order statistics, carrying the
 * current date and date type, when the item's isOwn flag is 1, and shows a red no-permission toast
 * otherwise.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.adapter.OrderStatisticsAdapter;
import com.bririvex.yshSalesman.core.bean.OrderStatisticsGroup;

class OrderStatisticsGroupClickListener implements OrderStatisticsAdapter.OrderItemClickListener {
    final OrderStatisticsGroupActivity activity;

    OrderStatisticsGroupClickListener(OrderStatisticsGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(OrderStatisticsGroup item) {
        // Any flag other than 1 counts as no access.
        if (item.getIsOwn() == 1) {
            OrderStatisticsDepartmentActivity.start(activity.activity, item.getDeptId(), item.getDeptName(), activity.date, activity.dateType);
        } else {
            activity.toast.showToastRed("您没有权限查看该数据");
        }
    }
}
