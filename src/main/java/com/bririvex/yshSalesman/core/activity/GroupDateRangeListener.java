/*
 * Takes year, month and day strings from ChooseYearMonthDayDialog, joins them with hyphens into
 * the group statistics activity's date, and then calls loadData with that value in place.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDayDialog;

class GroupDateRangeListener implements ChooseYearMonthDayDialog.DateSelectedListener {
    final SalesTaskStatisticsGroupActivity activity;

    GroupDateRangeListener(SalesTaskStatisticsGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String year, String month, String day) {
        activity.date = year + "-" + month + "-" + day;
        activity.loadData();
    }

}
