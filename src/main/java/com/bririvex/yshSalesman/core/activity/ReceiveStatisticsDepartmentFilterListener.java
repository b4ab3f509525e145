/*
 * Applies a month picked on the department receivables screen: it stores year and month joined by
 * a hyphen as the activity's date, then reloads the data.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;

class ReceiveStatisticsDepartmentFilterListener implements ChooseYearMonthDialog.MonthSelectedListener {
    final ReceiveStatisticsDepartmentActivity activity;

    ReceiveStatisticsDepartmentFilterListener(ReceiveStatisticsDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthSelected(String year, String month) {
        activity.date = year + "-" + month;
        activity.loadData();
    }
}
