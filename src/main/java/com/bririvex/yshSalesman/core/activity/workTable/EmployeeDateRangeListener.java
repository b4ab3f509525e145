/*
 * Applies a picked month to the commission screen. The date becomes year and month joined by a
 * hyphen exactly as the dialog supplies them; paging restarts at 1, and the first page is then
 * requested.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;

class EmployeeDateRangeListener implements ChooseYearMonthDialog.MonthSelectedListener {

    final EmplyeeCommissionActivity activity;

    EmployeeDateRangeListener(EmplyeeCommissionActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onMonthSelected(String year, String month) {
        activity.date = year + "-" + month;
        activity.page = 1;
        activity.loadCommission();
    }
}
