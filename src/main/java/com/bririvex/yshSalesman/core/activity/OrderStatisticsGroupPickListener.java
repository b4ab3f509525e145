/*
 * Stores a picked year as the group order-statistics date and reloads the data.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;

class OrderStatisticsGroupPickListener implements ChooseYearDialog.YearCallback {
    final OrderStatisticsGroupActivity activity;

    OrderStatisticsGroupPickListener(OrderStatisticsGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYearPicked(int year) {
        // The date becomes the year alone, with no month part.
        activity.date = String.valueOf(year);
        activity.loadData();
    }
}
