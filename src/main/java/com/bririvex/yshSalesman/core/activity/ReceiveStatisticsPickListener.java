/*
 * Stores a picked year as the receive-statistics date and reloads the data.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;

class ReceiveStatisticsPickListener implements ChooseYearDialog.YearCallback {
    final ReceiveStatisticsActivity activity;

    ReceiveStatisticsPickListener(ReceiveStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYearPicked(int year) {
        // The date becomes the year alone, with no month part.
        activity.date = String.valueOf(year);
        activity.loadData();
    }
}
