/*
 * Opens the sales-money statistics screen when the department rank list header is tapped, passing
 * 0 as the second launch argument.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.adapter.DepartmentRankAdapter;

class DepartmentRankClickListener implements DepartmentRankAdapter.OnHeaderClickListener {
    final DepartmentRankActivity activity;

    DepartmentRankClickListener(DepartmentRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeaderClick() {
        SalesMoneyStatisticsActivity.launch(activity.activity, 0);
    }
}
