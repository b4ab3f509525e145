/*
 * Handles taps on group statistics rows. An item whose isOwn is 1 opens the department statistics
 * screen for its deptId, passing on the group screen's current date and dateType. Any other item
 * only shows a no-permission toast.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.bean.SalesTaskStatisticsGroup;
import com.bririvex.yshSalesman.adapter.SalesTaskStatisticsAdapter;

class GroupStatisticsClickListener implements SalesTaskStatisticsAdapter.OnItemClickListener {
    final SalesTaskStatisticsGroupActivity activity;
    GroupStatisticsClickListener(SalesTaskStatisticsGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SalesTaskStatisticsGroup item) {
        if (item.getIsOwn() == 1) {
            SalesTaskStatisticsDepartmentActivity.launch(activity.activity, String.valueOf(item.getDeptId()), activity.date, activity.dateType);
        } else {
            activity.toast.showToastRed("您没有权限查看该数据");
        }
    }
}
