/*
 * Passes the year picked in ChooseYearDialog to MyFinancialStatisticsActivity.loadStatistics,
 * converted to text with String.valueOf.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;

class YearSelectListener implements ChooseYearDialog.YearCallback {

    final MyFinancialStatisticsActivity activity;

    YearSelectListener(MyFinancialStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYearPicked(int year) {
        activity.loadStatistics(String.valueOf(year));
    }
}
