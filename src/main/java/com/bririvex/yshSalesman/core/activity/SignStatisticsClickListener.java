/*
 * Routes clicks in the sign statistics list to the department or group drill-down screens and
 * passes along the parent's date and date type. When the item is not owned, it shows a red
 * no-permission toast instead.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.adapter.SignStatisticsAdapter2;
import com.bririvex.yshSalesman.core.bean.Group;
import com.bririvex.yshSalesman.core.bean.SignStatistics;

class SignStatisticsClickListener implements SignStatisticsAdapter2.OnItemClickListener{
    final SignStatisticsActivity activity;

    SignStatisticsClickListener(SignStatisticsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStatisticsClick(SignStatistics statistics) {
        // Only getIsOwn equal to 1 opens the department screen; any other value shows the toast.
        if(statistics.getIsOwn() == 1){
            SignStatisticsDepartmentActivity.start(activity.activity, statistics.getDeptId(), statistics.getDeptName(), activity.date, activity.dateType);
        }else{
            activity.toast.showToastRed("您没有权限查看该数据");
        }
    }

    @Override
    public void onGroupClick(Group group) {
        if(group.getIsOwn() == 1){
            // An owned group with getIsNeddLevel equal to 1 opens the group-level screen,
            // otherwise the department screen, both keyed by the group's id and name.
            if(group.getIsNeddLevel() == 1){
                SignStatisticsGroupActivity.start(activity.activity, group.getId(), group.getName(), activity.date, activity.dateType);
            }else{
                SignStatisticsDepartmentActivity.start(activity.activity, group.getId(), group.getName(), activity.date, activity.dateType);
            }
        }else{
            activity.toast.showToastRed("您没有权限查看该数据");
        }
    }
}
