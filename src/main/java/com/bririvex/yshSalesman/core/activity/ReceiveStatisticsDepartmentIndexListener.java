/*
 * Applies a picked year to the department receivables screen: the year's decimal text alone
 * becomes the date string, and then the data reloads.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;

class ReceiveStatisticsDepartmentIndexListener implements ChooseYearDialog.YearCallback {
    final ReceiveStatisticsDepartmentActivity activity;

    ReceiveStatisticsDepartmentIndexListener(ReceiveStatisticsDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYearPicked(int year) {
        activity.date = String.valueOf(year);
        activity.loadData();
    }
}
