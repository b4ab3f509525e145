/*
 * Takes a year and month from ChooseYearMonthDialog, writes them into the department statistics
 * activity's date as year-month, and only then calls loadData so that it reads the new value.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;

class DepartmentDateRangeListener implements ChooseYearMonthDialog.MonthSelectedListener {
    final SalesTaskStatisticsDepartmentActivity activity;

    DepartmentDateRangeListener(SalesTaskStatisticsDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthSelected(String year, String month) {
        activity.date = year + "-" + month;
        activity.loadData();

    }
}
