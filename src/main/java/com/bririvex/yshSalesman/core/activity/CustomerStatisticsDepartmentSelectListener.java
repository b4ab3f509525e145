/*
 * Receives department-row clicks from the customer statistics adapter on behalf of the department
 * statistics screen; the click handler takes no action.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.adapter.CustomerStatisticsAdapter2;
import com.bririvex.yshSalesman.core.bean.CustomerStatisticsDepartment;

class CustomerStatisticsDepartmentSelectListener implements CustomerStatisticsAdapter2.OnDepartmentClickListener {
    final CustomerStatisticsDepartmentActivity activity;

    CustomerStatisticsDepartmentSelectListener(CustomerStatisticsDepartmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Clicks are accepted and ignored.
     */
    @Override
    public void onDepartmentClick(CustomerStatisticsDepartment item) {
    }
}
