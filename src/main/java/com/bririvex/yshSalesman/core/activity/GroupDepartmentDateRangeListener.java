/*
 * Takes a year and month from ChooseYearMonthDialog and writes year-month into the group
 * statistics activity's date. It then calls loadData, so the field is set before the load reads
 * it.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;

class GroupDepartmentDateRangeListener implements ChooseYearMonthDialog.MonthSelectedListener {
    final SalesTaskStatisticsGroupActivity activity;

    GroupDepartmentDateRangeListener(SalesTaskStatisticsGroupActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onMonthSelected(String year, String month) {
        activity.date = year + "-" + month;
        activity.loadData();
    }
}
