/*
 * Receives the year and month picked in ChooseYearMonthDialog and writes them into the sales task
 * screen's date as "year-month", then calls that screen's loadData.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;

class SalesTaskDateRangeListener implements ChooseYearMonthDialog.MonthSelectedListener {
    final SalesTaskStatisticsActivity activity;
    SalesTaskDateRangeListener(SalesTaskStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthSelected(String year, String month) {
        activity.date = year + "-" + month;
        activity.loadData();
    }
}
