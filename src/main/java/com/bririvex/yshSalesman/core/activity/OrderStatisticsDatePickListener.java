/*
 * Stores a chosen month as year-month text on the order-statistics screen and reloads its
 * statistics.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;

class OrderStatisticsDatePickListener implements ChooseYearMonthDialog.MonthSelectedListener {
    final OrderStatisticsActivity activity;

    OrderStatisticsDatePickListener(OrderStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthSelected(String year, String month) {
        // The parts are joined as given, so any zero padding of the month depends on the dialog's
        // strings.
        activity.date = year + "-" + month;
        activity.loadStatistics();
    }
}
