/*
 * Turns taps in the customer statistics list into navigation and passes the fragment's type and
 * position along. A row whose isOwn flag is not 1 only shows a red no-permission toast. A
 * department row opens the department screen. A group row opens the group screen when its
 * getIsNeddLevel flag is 1 and the department screen otherwise.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.adapter.CustomerStatisticsAdapter;
import com.bririvex.yshSalesman.core.activity.CustomerStatisticsDepartmentActivity;
import com.bririvex.yshSalesman.core.activity.CustomerStatisticsGroupActivity;
import com.bririvex.yshSalesman.core.bean.CustomerStatistics;
import com.bririvex.yshSalesman.core.bean.Group;

class CustomerStatisticsClickListener implements CustomerStatisticsAdapter.OnCustomerClickListener {
    final CustomerStatisticsFragment fragment;

    CustomerStatisticsClickListener(CustomerStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCustomerClick(CustomerStatistics statistics) {
        if (statistics.getIsOwn() == 1) {
            // The department id and name identify the tapped row to the screen being opened.
            CustomerStatisticsDepartmentActivity.launch(this.fragment.activity, statistics.getDeptId(), statistics.getDeptName(), this.fragment.type, this.fragment.position);
        } else {
            this.fragment.activity.toast.showToastRed("您没有权限查看该数据");
        }

    }

    @Override
    public void onGroupClick(Group group) {
        if (group.getIsOwn() == 1) {
            if (group.getIsNeddLevel() == 1) {
                CustomerStatisticsGroupActivity.start(this.fragment.activity, group.getId(), group.getName(), this.fragment.type, this.fragment.position);
            } else {
                CustomerStatisticsDepartmentActivity.launch(this.fragment.activity, group.getId(), group.getName(), this.fragment.type, this.fragment.position);
            }
        } else {
            this.fragment.activity.toast.showToastRed("您没有权限查看该数据");
        }

    }
}
