/*
 * Stores a year-month pick as SignStatisticsGroupActivity's date and reloads the group statistics.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;

class GroupDateRangeCallback implements ChooseYearMonthDialog.MonthSelectedListener {
    final SignStatisticsGroupActivity activity;

    GroupDateRangeCallback(SignStatisticsGroupActivity signStatisticsGroupActivity) {
        this.activity = signStatisticsGroupActivity;
    }

    @Override
    public void onMonthSelected(String year, String month) {
        // This date is also what GroupSelectCallback forwards when a department screen opens.
        this.activity.date = year + "-" + month;
        this.activity.loadData();
    }
}
