/*
 * Applies a picked day to the department ranking: it builds the date string, hands it to the
 * adapter, then reloads the ranking.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDayDialog;

class DepartmentRankRegionListener implements ChooseYearMonthDayDialog.DateSelectedListener {
    final DepartmentRankActivity activity;

    DepartmentRankRegionListener(DepartmentRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String year, String month, String day) {
        // Parts are joined with hyphens exactly as the dialog supplies them, with no padding
        // added.
        activity.date = year + "-" + month + "-" + day;
        activity.adapter.setDate(activity.date);
        activity.loadRank();
    }
}
