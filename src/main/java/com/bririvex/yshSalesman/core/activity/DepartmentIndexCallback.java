/*
 * Stores a year-only pick as SignStatisticsDepartmentActivity's date and reloads, the counterpart
 * of the year-month callback.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;

class DepartmentIndexCallback implements ChooseYearDialog.YearCallback {
    final SignStatisticsDepartmentActivity activity;

    DepartmentIndexCallback(SignStatisticsDepartmentActivity signStatisticsDepartmentActivity) {
        this.activity = signStatisticsDepartmentActivity;
    }

    @Override
    public void onYearPicked(int year) {
        // The date then carries no "-" month part.
        this.activity.date = String.valueOf(year);
        this.activity.loadData();
    }
}
