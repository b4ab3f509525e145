/*
 * Routes taps on the sales ranking list to the next screen. Each route passes on the statistics
 * screen's current date and dateType. A statistic opens department statistics for its deptId, and
 * a plain department id opens the sales order list.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.adapter.SalesRankAdapter;
import com.bririvex.yshSalesman.core.activity.home.SalesOrderListActivity;
import com.bririvex.yshSalesman.core.bean.Group;
import com.bririvex.yshSalesman.core.bean.SalesTaskStatistics;

class StatisticsClickListener implements SalesRankAdapter.OnSalesRankListener {
    final SalesTaskStatisticsActivity activity;

    StatisticsClickListener(SalesTaskStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectStatistics(SalesTaskStatistics salesTaskStatistics) {
        SalesTaskStatisticsDepartmentActivity.launch(this.activity.activity, String.valueOf(salesTaskStatistics.getDeptId()),this.activity. date, this.activity.dateType);
    }

    @Override
    public void onSelectGroup(Group group) {
        // A group whose isNeddLevel is 1 opens another statistics screen for that group's id and
        // name; any other value goes straight to department statistics.
        if (group.getIsNeddLevel() == 1) {
            SalesTaskStatisticsActivity.launch(this.activity.activity, this.activity.date, this.activity.dateType, String.valueOf(group.getId()), group.getName());
        } else {
            SalesTaskStatisticsDepartmentActivity.launch(this.activity.activity, String.valueOf(group.getId()),this.activity. date, this.activity.dateType);
        }

    }

    @Override
    public void onSelectDept(String deptId) {
        SalesOrderListActivity.start(this.activity.activity, deptId, this.activity.date, this.activity.dateType);
    }
}
