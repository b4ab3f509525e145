/*
 * Stores a year-month pick on SignStatisticsDepartmentActivity as its date string and reloads the
 * department statistics.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;

class DepartmentDateRangeCallback implements ChooseYearMonthDialog.MonthSelectedListener {
    final SignStatisticsDepartmentActivity activity;

    DepartmentDateRangeCallback(SignStatisticsDepartmentActivity signStatisticsDepartmentActivity) {
        this.activity = signStatisticsDepartmentActivity;
    }

    @Override
    public void onMonthSelected(String year, String month) {
        // Strings are joined as given, so a month of "5" stays "5", not "05".
        this.activity.date = year + "-" + month;
        this.activity.loadData();
    }
}
