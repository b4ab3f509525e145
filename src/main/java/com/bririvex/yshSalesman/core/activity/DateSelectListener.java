/*
 * Receives a date from the year-month-day dialog, saves it on the statistics screen joined by
 * hyphens, then reloads that screen's data.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDayDialog;

class DateSelectListener implements ChooseYearMonthDayDialog.DateSelectedListener {
    final SalesTaskStatisticsActivity activity;

    DateSelectListener(SalesTaskStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String year, String month, String day) {
        activity.date = year + "-" + month + "-" + day;
        activity.loadData();
    }
}
