/*
 * Stores a chosen month as year-month text on the group order-statistics screen and reloads its
 * data.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDialog;

class OrderStatisticsGroupDatePickListener implements ChooseYearMonthDialog.MonthSelectedListener {
    final OrderStatisticsGroupActivity activity;

    OrderStatisticsGroupDatePickListener(OrderStatisticsGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthSelected(String year, String month) {
        // The parts are joined as given, so the month's format comes from the dialog.
        activity.date = year + "-" + month;
        activity.loadData();
    }
}
