/*
 * Receives day clicks from the calendar's day adapter. It stores the date as the layout's
 * selection and pushes it back into the adapter, then calls the layout's date listener if one is
 * set.
 */
package com.bririvex.yshSalesman.comm.widget.calendarView;

class CalendarSelectionBridge implements CalendarAdapter.OnDayClickListener {
    final CalendarLayout calendarLayout;
    CalendarSelectionBridge(CalendarLayout calendarLayout) {
        this.calendarLayout = calendarLayout;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
                calendarLayout.selectedYear = year;
                calendarLayout.selectedMonth = month;
                calendarLayout.selectedDay = day;
                // The adapter is updated whether or not a listener is set, so the highlight moves
                // even with no listener.
                calendarLayout.dayAdapter.setSelectedYear(calendarLayout.selectedYear);
                calendarLayout.dayAdapter.setSelectedMonth(calendarLayout.selectedMonth);
                calendarLayout.dayAdapter.setSelectedDay(calendarLayout.selectedDay);
                if (calendarLayout.onDateSelectedListener != null) {
                    calendarLayout.onDateSelectedListener.onDateSelected(calendarLayout.selectedYear, calendarLayout.selectedMonth, calendarLayout.selectedDay);
                }
    }
}
