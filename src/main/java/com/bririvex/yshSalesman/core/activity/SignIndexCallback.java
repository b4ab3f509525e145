/*
 * Stores a year-only pick as SignStatisticsActivity's date and reloads its statistics.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;

class SignIndexCallback implements ChooseYearDialog.YearCallback {
    final SignStatisticsActivity activity;

    SignIndexCallback(SignStatisticsActivity signStatisticsActivity) {
        this.activity = signStatisticsActivity;
    }

    @Override
    public void onYearPicked(int year) {
        // Unlike SignDateRangeCallback, the date has no "-" month part.
        this.activity.date = String.valueOf(year);
        this.activity.loadData();
    }
}
