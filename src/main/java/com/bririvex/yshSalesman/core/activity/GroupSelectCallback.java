/*
 * Routes taps on group rows of the sign statistics list: owned rows open the department screen,
 * and other rows show a no-permission toast.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.bean.SignStatisticsGroup;
import com.bririvex.yshSalesman.adapter.SignStatisticsAdapter;

class GroupSelectCallback implements SignStatisticsAdapter.SignItemClickListener {
    final SignStatisticsGroupActivity activity;

    GroupSelectCallback(SignStatisticsGroupActivity signStatisticsGroupActivity) {
        this.activity = signStatisticsGroupActivity;
    }

    @Override
    public void onItemClick(SignStatisticsGroup item) {
        // Only isOwn == 1 counts as owned; 0 or any other value gets the toast.
        if (item.getIsOwn() == 1) {
            // Forwards date and dateType so the same period is shown.
            SignStatisticsDepartmentActivity.start(this.activity.activity, item.getDeptId(), item.getDeptName(), this.activity.date, this.activity.dateType);
        } else {
            this.activity.toast.showToastRed("您没有权限查看该数据");
        }
    }
}
