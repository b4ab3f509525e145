/*
 * Shows a calendar in a dialog so the user can pick a year, month and day, and hands the result
 * back as strings with month and day zero-padded to two digits. The static show fills any initial
 * part passed as 0 from today's date. The initial setters also seed the selected fields, so
 * confirming without touching the calendar returns the initial date. initView passes the type and
 * initial date to CalendarLayout and registers a CalendarDateListener built with this dialog; the
 * selected fields are package-private, so classes in this package can write them. The confirm
 * button reports the selected fields through the listener and closes the dialog.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.calendarView.CalendarLayout;
import com.bririvex.yshSalesman.core.base.BaseDialogFragment;

import java.util.Calendar;

public class ChooseYearMonthDayDialog extends BaseDialogFragment {

    public interface DateSelectedListener{
        void onDateSelected(String year,String month,String day);
    }
    private DateSelectedListener dateSelectedListener;


    private int initialYear;
    private int initialMonth;
    private int initialDay;
    /**
     * Handed unchanged to CalendarLayout.setType in initView; stays 0 unless setCalendarType runs
     * before the view is created.
     */
    private int calendarType=0;

    private CalendarLayout calendarLayout;
    private TextView confirmButton;

    /**
     * Months here are 1-based (1 to 12), because show adds 1 to Calendar.MONTH when it fills a
     * missing month.
     */
    int selectedYear;
    int selectedMonth;
    int selectedDay;


    /**
     * Also overwrites selectedDay, so one call sets both the day the calendar opens on and the day
     * returned if the user confirms straight away.
     */
    public void setInitialDay(int initialDay) {
        this.initialDay = initialDay;
        selectedDay=initialDay;
    }

    public void setInitialMonth(int initialMonth) {
        this.initialMonth = initialMonth;
        selectedMonth=initialMonth;
    }

    public void setInitialYear(int initialYear) {
        this.initialYear = initialYear;
        selectedYear=initialYear;
    }

    public void setCalendarType(int calendarType) {
        this.calendarType = calendarType;
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_calendar_dialog_confirm){
            if (dateSelectedListener!=null){
                String selectedMonthStr =String.valueOf(selectedMonth);
                String selectedDayStr =String.valueOf(selectedDay);
                // Pads single digits: month 3 becomes "03" while 11 stays "11"; the year is passed
                // without padding.
                if (selectedMonth<10)
                    selectedMonthStr ="0"+ selectedMonthStr;

                if (selectedDay<10)
                    selectedDayStr ="0"+selectedDayStr;

                dateSelectedListener.onDateSelected(String.valueOf(selectedYear), selectedMonthStr, selectedDayStr);
            }
            // Runs whether or not a listener is set, so confirm always closes the dialog.
            dismiss();
        }
    }

    public void setOnDateSelectedListener(DateSelectedListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }

    public static void show(AppCompatActivity activity,int calendarType,int initialYear, int initialMonth, int initialDay, DateSelectedListener dateSelectedListener){
        ChooseYearMonthDayDialog chooseYearMonthDayDialog=new ChooseYearMonthDayDialog();
        chooseYearMonthDayDialog.setCalendarType(calendarType);
        final Calendar calendar = Calendar.getInstance();
        // 0 means not given. For example, initialMonth 0 in April reads Calendar.MONTH as 3 and
        // stores 4.
        if (initialYear !=0){
            chooseYearMonthDayDialog.setInitialYear(initialYear);
        }else {
            chooseYearMonthDayDialog.setInitialYear(calendar.get(Calendar.YEAR));
        }
        if (initialMonth!=0){
            chooseYearMonthDayDialog.setInitialMonth(initialMonth);
        }else {
            chooseYearMonthDayDialog.setInitialMonth(calendar.get(Calendar.MONTH)+1);
        }
        if (initialDay!=0){
            chooseYearMonthDayDialog.setInitialDay(initialDay);
        }else {
            chooseYearMonthDayDialog.setInitialDay(calendar.get(Calendar.DAY_OF_MONTH));
        }
        chooseYearMonthDayDialog.setOnDateSelectedListener(dateSelectedListener);
        chooseYearMonthDayDialog.show(activity.getSupportFragmentManager(),"ChooseYearMonthDayDialog");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_choose_year_month_day;
    }

    @Override
    protected void initView(View view) {
        calendarLayout =(CalendarLayout) view.findViewById(R.id.cl_calendar_dialog);
        confirmButton =(TextView) view.findViewById(R.id.tv_calendar_dialog_confirm);

        // Reads the fields set before show, so setters called after the view is created do not
        // reach the calendar.
        calendarLayout.setType(calendarType);
        calendarLayout.setCurrentYear(initialYear);
        calendarLayout.setCurrentMonth(initialMonth);
        calendarLayout.setCurrentDay(initialDay);
        calendarLayout.setOnItemClickListener(new CalendarDateListener(this));

        confirmButton.setOnClickListener(this);
    }

    @Override
    protected WindowManager.LayoutParams adjustWindowParams(WindowManager.LayoutParams layoutParams) {
        // The width is the screen width less 32dp converted to pixels, centred so the same gap is
        // left on each side.
        layoutParams.width= DisplayUtils.getScreenWidth(activity)- DisplayUtils.dp2px(activity,32);
        layoutParams.gravity= Gravity.CENTER;
        return layoutParams;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }
}
