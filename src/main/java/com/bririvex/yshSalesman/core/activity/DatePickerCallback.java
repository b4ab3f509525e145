/*
 * Bridges the year-month-day dialog to the department sales task statistics screen: the picked
 * parts are joined with hyphens into that screen's date field, then loadData reloads the figures
 * for the new date.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDayDialog;

class DatePickerCallback implements ChooseYearMonthDayDialog.DateSelectedListener {

    DatePickerCallback(SalesTaskStatisticsDepartmentActivity activity) {
        salesTaskActivity = activity;
    }

    private final SalesTaskStatisticsDepartmentActivity salesTaskActivity;

    @Override
    public void onDateSelected(String year, String month, String day) {
        salesTaskActivity.date = year + "-" + month + "-" + day;
        salesTaskActivity.loadData();
    }
}
