/*
 * Copies each date picked in a CalendarLayout into the selected year, month and day fields of the
 * owning ChooseYearMonthDayDialog. It keeps no state of its own and checks nothing.
 */
package com.bririvex.yshSalesman.core.dialog;

import com.bririvex.yshSalesman.comm.widget.calendarView.CalendarLayout;

class CalendarDateListener implements CalendarLayout.OnDateSelectedListener {

    final ChooseYearMonthDayDialog owner;

    CalendarDateListener(ChooseYearMonthDayDialog chooseYearMonthDayDialog) {
        this.owner = chooseYearMonthDayDialog;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        this.owner.selectedYear = year;
        this.owner.selectedMonth = month;
        this.owner.selectedDay = day;
    }
}
