/*
 * A month calendar widget: a coloured header with year and month switchers, a row of weekday
 * names, and a seven-column grid of day cells. The calendar field holds the shown month. Switcher
 * clicks move it, and refreshDays rebuilds the cells, padding the month with the end of the
 * previous month and the start of the next so the grid fills whole weeks. The chosen date is kept
 * in selectedYear, selectedMonth and selectedDay and in the day adapter, and
 * CalendarSelectionBridge updates both on a day click. Set year, then month, then day: only
 * setCurrentDay moves the calendar and rebuilds, reading the stored year and month.
 */
package com.bririvex.yshSalesman.comm.widget.calendarView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.GridRecyclerView;
import com.bririvex.yshSalesman.comm.widget.SquareLinearLayout;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarLayout extends LinearLayout implements View.OnClickListener {
    private RecyclerView weekHeader;
    private GridRecyclerView dayGrid;
    private ImageView prevYearButton, prevMonthButton;
    private ImageView nextYearButton, nextMonthButton;
    private TextView yearText, monthText;
    private CalendarAdapter weekAdapter;

    /**
     * The length, 7, is the column count of both grids and the week length in refreshDays. The
     * first entry sits over Sunday, because refreshDays puts DAY_OF_WEEK − 1 cells before day 1.
     */
    public static final String[] WEEK_NAMES = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    private ArrayList<CalendarDayItem> weekItems = new ArrayList<>();
    private ArrayList<CalendarDayItem> dayItems = new ArrayList<>();
    /**
     * Starts at the current date; each refreshDays leaves it on the last day of the shown month.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Values from the setters. month is 1-based, since setCurrentDay subtracts 1 for Calendar.
     */
    private int year;
    private int month;
    private int day;
    private int type = 0;
    CalendarAdapter dayAdapter;

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    int selectedYear, selectedMonth, selectedDay;

    OnDateSelectedListener onDateSelectedListener;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    private void initWeekHeader() {
        weekAdapter = new CalendarAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), WEEK_NAMES.length);
        weekHeader.setLayoutManager(layoutManager);
        weekHeader.setAdapter(weekAdapter);
        for (String weekName : WEEK_NAMES) {
            CalendarDayItem dayItem = new CalendarDayItem();
            dayItem.setText(weekName);
            dayItem.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextPrimary));
            weekItems.add(dayItem);
        }
        weekAdapter.setItems(weekItems);
    }

    private void addMonthSwitcher(LinearLayout headerTop) {
        prevMonthButton = new ImageView(getContext());
        prevMonthButton.setImageResource(R.drawable.icon_left);
        prevMonthButton.setOnClickListener(this);
        int buttonSize = DisplayUtils.dp2px(getContext(), 32);
        headerTop.addView(prevMonthButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));

        monthText = new TextView(getContext());
        monthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        monthText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        monthText.setGravity(Gravity.CENTER);
        monthText.getPaint().setFakeBoldText(true);
        headerTop.addView(monthText);
        // monthText gets width 0 and weight 1, so it takes the space between the two 32dp buttons.
        LayoutParams layoutParams = (LayoutParams) monthText.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.weight = 1;
        monthText.setLayoutParams(layoutParams);

        nextMonthButton = new ImageView(getContext());
        nextMonthButton.setImageResource(R.drawable.icon_right);
        nextMonthButton.setOnClickListener(this);
        headerTop.addView(nextMonthButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));
    }

    private void addYearSwitcher(LinearLayout headerTop) {
        prevYearButton = new ImageView(getContext());
        prevYearButton.setImageResource(R.drawable.icon_left);
        prevYearButton.setOnClickListener(this);
        int buttonSize = DisplayUtils.dp2px(getContext(), 32);
        headerTop.addView(prevYearButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));

        yearText = new TextView(getContext());
        yearText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        yearText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        yearText.setGravity(Gravity.CENTER);
        yearText.getPaint().setFakeBoldText(true);
        headerTop.addView(yearText);
        LayoutParams layoutParams = (LayoutParams) yearText.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.weight = 1;
        yearText.setLayoutParams(layoutParams);

        nextYearButton = new ImageView(getContext());
        nextYearButton.setImageResource(R.drawable.icon_right);
        nextYearButton.setOnClickListener(this);
        headerTop.addView(nextYearButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));
    }

    @Override
    public void onClick(View view) {
        // Calendar.add carries across year ends, so December plus one month is January of the next
        // year. Because refreshDays left the calendar on the month's last day, adding a month
        // clamps the day (31 January gives the end of February) and lands in the next month.
        if (view == prevYearButton) {
            calendar.add(Calendar.YEAR, -1);
        }
        if (view == nextYearButton) {
            calendar.add(Calendar.YEAR, 1);
        }

        if (view == prevMonthButton) {
            calendar.add(Calendar.MONTH, -1);
        }
        if (view == nextMonthButton) {
            calendar.add(Calendar.MONTH, 1);
        }
        refreshDays();
    }

    private void buildTitleBar(LinearLayout headerTop) {
        LinearLayout titleBar = new LinearLayout(getContext());
        headerTop.addView(titleBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleBar.setOrientation(HORIZONTAL);

        LinearLayout yearSection = new LinearLayout(getContext());
        yearSection.setOrientation(HORIZONTAL);
        titleBar.addView(yearSection);
        // Equal weights split the title bar in half: the year switcher on the left, the month
        // switcher on the right.
        LayoutParams layoutParams = (LayoutParams) yearSection.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.weight = 1;
        yearSection.setLayoutParams(layoutParams);
        int padding = DisplayUtils.dp2px(getContext(), 16);
        yearSection.setPadding(padding, 0, padding, 0);
        yearSection.setGravity(Gravity.CENTER);
        addYearSwitcher(yearSection);



        LinearLayout monthSection = new LinearLayout(getContext());
        monthSection.setOrientation(HORIZONTAL);
        titleBar.addView(monthSection);
        LayoutParams monthSectionLayoutParams = (LayoutParams) monthSection.getLayoutParams();
        monthSectionLayoutParams.width = 0;
        monthSectionLayoutParams.height = LayoutParams.WRAP_CONTENT;
        monthSectionLayoutParams.weight = 1;
        monthSection.setLayoutParams(monthSectionLayoutParams);
        monthSection.setPadding(padding, 0, padding, 0);
        monthSection.setGravity(Gravity.CENTER);
        addMonthSwitcher(monthSection);
    }

    public void setCurrentDay(int currentDay) {
        this.day = currentDay;
        selectedDay = this.day;
        dayAdapter.setCurrentDay(this.day);
        dayAdapter.setSelectedDay(selectedDay);
        // Calendar months count from 0, hence month − 1. Calendar is lenient by default, so a day
        // past the month's end rolls over: day 31 with month 4 shows May.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, this.day);
        refreshDays();
    }

    public void setCurrentMonth(int currentMonth) {
        this.month = currentMonth;
        selectedMonth = this.month;
        dayAdapter.setCurrentMonth(this.month);
        dayAdapter.setSelectedMonth(selectedMonth);
    }

    public void setCurrentYear(int currentYear) {
        this.year = currentYear;
        selectedYear = this.year;
        dayAdapter.setCurrentYear(this.year);
        dayAdapter.setSelectedYear(selectedYear);
    }

    /**
     * Despite its name, this sets the date listener that CalendarSelectionBridge calls after each
     * day click.
     */
    public void setOnItemClickListener(OnDateSelectedListener onItemClickListener) {
        this.onDateSelectedListener = onItemClickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    private void initViews() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Order matters. initHeader creates the texts that refreshDays writes; initDayGrid creates
        // the RecyclerViews that initWeekHeader and initAdapter set up; initAdapter creates
        // dayAdapter before refreshDays fills it.
        initHeader();
        initDayGrid();
        initWeekHeader();
        initAdapter();
        refreshDays();
    }

    private void initHeader() {
        LinearLayout headerLayout = new LinearLayout(getContext());
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        int headerColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        headerLayout.setBackgroundColor(headerColor);
        addView(headerLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        // The header's height is set on the default params that addView created, making it 100dp
        // tall.
        layoutParams.height = DisplayUtils.dp2px(getContext(), 100);
        headerLayout.setGravity(Gravity.CENTER);
        buildTitleBar(headerLayout);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initDayGrid() {
        LinearLayout monthContainer = new SquareLinearLayout(getContext());
        int padding = DisplayUtils.dp2px(getContext(), 16);
        monthContainer.setPadding(padding, padding, padding, padding);
        monthContainer.setOrientation(LinearLayout.VERTICAL);
        addView(monthContainer);

        weekHeader = new RecyclerView(getContext());
        weekHeader.setOverScrollMode(OVER_SCROLL_NEVER);
        monthContainer.addView(weekHeader, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        dayGrid = new GridRecyclerView(getContext());
        dayGrid.setOverScrollMode(OVER_SCROLL_NEVER);
        monthContainer.addView(dayGrid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void refreshDays() {
        // Builds the cells for the calendar's month: previous-month cells, then the month's days,
        // then next-month cells, each with a CalendarDate whose month is 1-based.
        dayItems.clear();

        int shownYear = calendar.get(Calendar.YEAR);
        int shownMonth = calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.DAY_OF_WEEK);
        updateTitle(shownYear, shownMonth + 1);

        // first day of the shown month
        calendar.set(shownYear, shownMonth, 1);
        // Day 1 is the base for the steps below; firstDayOfWeek runs from 1 (Sunday) to 7
        // (Saturday).
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DAY_OF_MONTH);
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // last day of the previous month
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // One day back from the 1st is the previous month's last day and year, so January yields
        // December of the year before.
        int previousYear = calendar.get(Calendar.YEAR);
        int previousMonth = calendar.get(Calendar.MONTH);
        int previousMonthLastDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.DAY_OF_WEEK);

        // Back to the 1st, so adding a month lands on the next month's 1st without clamping.
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        // first day of the next month
        calendar.add(Calendar.MONTH, 1);
        int nextYear = calendar.get(Calendar.YEAR);
        int nextMonth = calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.DAY_OF_WEEK);

        // last day of the shown month
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.get(Calendar.YEAR);
        calendar.get(Calendar.MONTH);
        // The day before the next month's 1st is the shown month's last day, so its day number is
        // the month's day count.
        int currentMonthLastDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.DAY_OF_WEEK);

        // rows after the first week, rounded up, plus the first week
        int remainingDays = currentMonthLastDay - (WEEK_NAMES.length + 1 - firstDayOfWeek);
        // The first week holds 8 − firstDayOfWeek of the month's days; the rest fill full rows,
        // plus one row if days are left over. Example: 31 days starting on Wednesday (4) give
        // remainingDays 27, fullRows 3, remainder 6, so 4 rows. Adding the first week makes 5 rows
        // of 35 cells, with 3 prefix cells and 35 − 3 − 31 = 1 suffix cell. A 28-day month
        // starting on Sunday gives 21, no remainder, 4 rows and no padding.
        int fullRows = remainingDays / WEEK_NAMES.length;
        int totalDayCount = ((remainingDays % WEEK_NAMES.length != 0 ? fullRows + 1 : fullRows) + 1) * WEEK_NAMES.length;
        int prefixEmptyDaysCount = firstDayOfWeek - 1;
        int suffixEmptyDaysCount = totalDayCount - prefixEmptyDaysCount - currentMonthLastDay;

        for (int index = 0; index < prefixEmptyDaysCount; index++) {
            CalendarDayItem dayItem = new CalendarDayItem();
            // Counts back so the prefix ends on the previous month's last day: a last day of 30
            // with 3 prefix cells gives 28, 29, 30.
            int dayNumber = previousMonthLastDay - (prefixEmptyDaysCount - index) + 1;
            dayItem.setText(String.valueOf(dayNumber));
            dayItem.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextHint));
            dayItem.setDayCell(true);
            dayItem.setInCurrentMonth(false);
            dayItem.setDate(new CalendarDate(previousYear, previousMonth + 1, dayNumber));
            dayItems.add(dayItem);
        }

        int dayNumber = 0;
        // dayNumber is incremented before use, so the days run from 1 to the month's length.
        while (dayNumber < currentMonthLastDay) {
            CalendarDayItem dayItem = new CalendarDayItem();
            dayNumber++;
            dayItem.setText(String.valueOf(dayNumber));
            dayItem.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextPrimary));
            dayItem.setDayCell(true);
            dayItem.setInCurrentMonth(true);
            dayItem.setDate(new CalendarDate(currentYear, currentMonth + 1, dayNumber));
            dayItems.add(dayItem);
        }

        int nextDayNumber = 0;
        while (nextDayNumber < suffixEmptyDaysCount) {
            CalendarDayItem dayItem = new CalendarDayItem();
            nextDayNumber++;
            dayItem.setText(String.valueOf(nextDayNumber));
            dayItem.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextHint));
            dayItem.setDayCell(true);
            dayItem.setInCurrentMonth(false);
            dayItem.setDate(new CalendarDate(nextYear, nextMonth + 1, nextDayNumber));
            dayItems.add(dayItem);
        }

        // Scheduled before the new items arrive, so the calendar_change animation set in
        // initAdapter plays over the rebuilt grid.
        dayGrid.scheduleLayoutAnimation();
        dayAdapter.setItems(dayItems);
    }

    private void initAdapter() {
        dayAdapter = new CalendarAdapter();
        dayAdapter.setOnDayClickListener(new CalendarSelectionBridge(this));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), WEEK_NAMES.length);
        dayGrid.setLayoutManager(layoutManager);

        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.calendar_change);
        dayGrid.setLayoutAnimation(layoutAnimationController);

        dayGrid.setAdapter(dayAdapter);

    }

    private void updateTitle(int year, int month) {
        yearText.setText(String.valueOf(year));
        monthText.setText(String.valueOf(month));
    }
}
