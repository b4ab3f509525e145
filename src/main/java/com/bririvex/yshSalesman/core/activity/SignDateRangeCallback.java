/*
 * Stores a year-month pick as SignStatisticsActivity's date and reloads its statistics.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;

class SignDateRangeCallback implements ChooseYearMonthDialog.MonthSelectedListener {
    final SignStatisticsActivity activity;

    SignDateRangeCallback(SignStatisticsActivity signStatisticsActivity) {
        this.activity = signStatisticsActivity;
    }

    @Override
    public void onMonthSelected(String year, String month) {
        // Year and month are joined as given, with no padding or checks.
        this.activity.date = year + "-" + month;
        this.activity.loadData();
    }
}
