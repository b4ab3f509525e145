/*
 * Each setter stores one value and rebinds every cell through notifyDataSetChanged, and
 * onBindViewHolder rebuilds each cell's background, text colour and click handler from these
 * fields. The selected date is tested before today's date, so a day that is both gets the round
 * mark with white text. A day outside the shown month can still get the selected mark, but it
 * never takes a tap.
 */
package com.bririvex.yshSalesman.comm.widget.calendarView;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;

import java.util.ArrayList;

/**
 * Cells of the calendar: the week-day header or the days of the shown month. The selected day
 * sits on a round primary-coloured mark with white text, and today, when not selected, is
 * written in the primary colour. Tapping a day of the shown month reports its date.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.DayViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 until setItems is called.
     */
    private ArrayList<CalendarDayItem> items = new ArrayList<>();
    /**
     * isSame compares these numbers directly with CalendarDate's fields, so the month here must
     * also count from 1.
     */
    private int currentYear, currentMonth, currentDay;
    private int selectedYear, selectedMonth, selectedDay;
    private OnDayClickListener onDayClickListener;

    public interface OnDayClickListener {
        void onDateSelected(int year, int month, int day);
    }

    /**
     * The list is kept, not copied; CalendarLayout refills the same list and sets it again.
     */
    public void setItems(ArrayList<CalendarDayItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    /**
     * Setting a year, month and day one after another causes three full rebinds.
     */
    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
        notifyDataSetChanged();
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
        notifyDataSetChanged();
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
        notifyDataSetChanged();
    }

    public void setSelectedYear(int selectedYear) {
        this.selectedYear = selectedYear;
        notifyDataSetChanged();
    }

    public void setSelectedMonth(int selectedMonth) {
        this.selectedMonth = selectedMonth;
        notifyDataSetChanged();
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CalendarTextItemLayout cell = new CalendarTextItemLayout(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DayViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        final CalendarDayItem item = items.get(position);
        CalendarTextItemLayout cell = holder.cell;
        cell.setText(item.getText());
        // A recycled cell may still hold the previous day's mark or click listener, so both are
        // cleared before the new state is applied.
        cell.setBackground(null);
        cell.setOnClickListener(null);
        int textColor = item.getTextColor();

        final CalendarDate date = item.getDate();
        // Header cells, and cells without a date, keep the item's own colour and take no taps.
        if (item.isDayCell() && date != null) {
            int primary = ContextCompat.getColor(cell.getContext(), R.color.colorPrimary);
            // Example: if the selected date is the 5th and today is also the 5th, this branch wins
            // and the text is white rather than primary.
            if (isSame(date, selectedYear, selectedMonth, selectedDay)) {
                GradientDrawable mark = new GradientDrawable();
                mark.setShape(GradientDrawable.OVAL);
                mark.setColor(primary);
                cell.setBackground(mark);
                textColor = ContextCompat.getColor(cell.getContext(), R.color.colorWhite);
            } else if (item.isInCurrentMonth() && isSame(date, currentYear, currentMonth, currentDay)) {
                textColor = primary;
            }
            if (item.isInCurrentMonth()) {
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read when the tap happens, so a listener set after binding
                        // still receives taps on cells that are already bound.
                        if (onDayClickListener != null) {
                            onDayClickListener.onDateSelected(date.getYear(), date.getMonth(), date.getDay());
                        }
                    }
                });
            }
        }
        cell.setTextColor(textColor);
    }

    private static boolean isSame(CalendarDate date, int year, int month, int day) {
        return date.getYear() == year && date.getMonth() == month && date.getDay() == day;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {
        final CalendarTextItemLayout cell;

        DayViewHolder(CalendarTextItemLayout cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
