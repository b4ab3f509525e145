/*
 * Receives the year picked in the year dialog, stores it as text in the sales task statistics
 * screen's date field and reloads that screen's data.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;

class SalesStatisticsValueCallback implements ChooseYearDialog.YearCallback {

    SalesStatisticsValueCallback(SalesTaskStatisticsActivity activity) {
        salesTaskActivity = activity;
    }

    private final SalesTaskStatisticsActivity salesTaskActivity;

    @Override
    public void onYearPicked(int value) {
        salesTaskActivity.date = String.valueOf(value);
        salesTaskActivity.loadData();
    }
}
