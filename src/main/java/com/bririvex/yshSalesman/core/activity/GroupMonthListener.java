/*
 * Takes the year picked in the year dialog, stores it as the activity's date string, and has the
 * activity reload its data.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;

class GroupMonthListener implements ChooseYearDialog.YearCallback {
    final SalesTaskStatisticsGroupActivity activity;

    GroupMonthListener(SalesTaskStatisticsGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYearPicked(int year) {
        // The year is stored before loadData runs; for example, 2024 is kept as the string "2024".
        activity.date = String.valueOf(year);
        activity.loadData();
    }
}
