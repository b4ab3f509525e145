/*
 * Takes a year from ChooseYearDialog, stores that year alone as the department activity's date
 * string, and then calls loadData so the load uses it.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;

class DepartmentMonthListener implements ChooseYearDialog.YearCallback {
    final SalesTaskStatisticsDepartmentActivity activity;

    DepartmentMonthListener(SalesTaskStatisticsDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYearPicked(int year) {
        activity.date = String.valueOf(year);
        activity.loadData();
    }
}
