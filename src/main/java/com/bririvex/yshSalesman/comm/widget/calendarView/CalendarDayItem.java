package com.bririvex.yshSalesman.comm.widget.calendarView;

/**
 * One cell of a CalendarAdapter: a week-day name in the header, or a day in the grid. Only day
 * cells carry a date and respond to taps.
 */
public class CalendarDayItem {
    private String text;
    private int textColor;
    private boolean dayCell;
    private boolean inCurrentMonth;
    private CalendarDate date;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isDayCell() {
        return dayCell;
    }

    public void setDayCell(boolean dayCell) {
        this.dayCell = dayCell;
    }

    public boolean isInCurrentMonth() {
        return inCurrentMonth;
    }

    public void setInCurrentMonth(boolean inCurrentMonth) {
        this.inCurrentMonth = inCurrentMonth;
    }

    public CalendarDate getDate() {
        return date;
    }

    public void setDate(CalendarDate date) {
        this.date = date;
    }
}
