/*
 * Setters only store values; show() builds a new dialog from them on each call, and a year change,
 * turned or typed, re-ranges the month chooser to that year and clamps the month it held: with the
 * range ending at 2020-03, month 8 in 2019 becomes 3 on moving to 2020.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

/**
 * Stand-in for AndroidPicker's DatePicker, year-and-month mode: a dialog (closed by a touch
 * outside it) with a year chooser and a month chooser kept within the range set, a "取消" and a
 * "确定" button; "确定" reports the year
 * (four digits) and the month (two digits, "01" to "12") to the OnYearMonthPickListener.
 */
public class DatePicker {

    public static final int YEAR_MONTH = 1;

    private final Activity activity;
    private int gravity = Gravity.BOTTOM;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private boolean canLinkage = true;
    private boolean weightEnable;
    private int startYear = 2010;
    private int startMonth = 1;
    private int endYear = 2020;
    private int endMonth = 12;
    private int selectedYear;
    private int selectedMonth;
    private OnDatePickListener listener;

    /**
     * The mode is ignored: this stub always shows year and month choosers, unlike AndroidPicker,
     * whose other modes also show a day chooser.
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getScreenWidthPixels() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setRangeStart(int year, int month) {
        startYear = year;
        startMonth = month;
    }

    public void setRangeEnd(int year, int month) {
        endYear = year;
        endMonth = month;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    /** Linked choosers offer only the months of the chosen year that lie within the range. */
    public void setCanLinkage(boolean canLinkage) {
        this.canLinkage = canLinkage;
    }

    /** Choosers share the width equally instead of taking their own width. */
    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setPadding(pad, pad, pad, pad);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        topBar.addView(cancel);
        View space = new View(activity);
        topBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        TextView submit = new TextView(activity);
        submit.setText("确定");
        topBar.addView(submit);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker yearPicker = new NumberPicker(activity);
        yearPicker.setMinValue(startYear);
        yearPicker.setMaxValue(Math.max(startYear, endYear));
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(clamp(selectedYear == 0 ? endYear : selectedYear, yearPicker.getMinValue(),
                yearPicker.getMaxValue()));
        // the month as a plain number: NumberPicker's own input filter drops a zero-padded "03" when the range ends at 3
        final NumberPicker monthPicker = new NumberPicker(activity);
        monthPicker.setWrapSelectorWheel(false);
        applyMonthRange(monthPicker, yearPicker.getValue());
        monthPicker.setValue(clamp(selectedMonth == 0 ? 1 : selectedMonth, monthPicker.getMinValue(),
                monthPicker.getMaxValue()));
        NumberPicker.OnValueChangeListener yearChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int month = monthPicker.getValue();
                applyMonthRange(monthPicker, newVal);
                monthPicker.setValue(clamp(month, monthPicker.getMinValue(), monthPicker.getMaxValue()));
            }
        };
        yearPicker.setOnValueChangedListener(yearChanged);
        addWheel(wheels, yearPicker, "年", yearChanged);
        addWheel(wheels, monthPicker, "月", null);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectedYear = yearPicker.getValue();
                selectedMonth = monthPicker.getValue();
                if (listener instanceof OnYearMonthPickListener) {
                    ((OnYearMonthPickListener) listener).onDatePicked(String.valueOf(selectedYear),
                            fillZero(selectedMonth));
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.show();
    }

    private void addWheel(LinearLayout wheels, final NumberPicker picker, String unit, final NumberPicker.OnValueChangeListener changed) {
        // a value typed into the chooser's text field is taken at once, as a turn of the wheel to it
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i) instanceof EditText) {
                ((EditText) picker.getChildAt(i)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        int old = picker.getValue(), value;
                        try {
                            value = Integer.parseInt(s.toString().trim());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (value != old && value >= picker.getMinValue() && value <= picker.getMaxValue()) {
                            picker.setValue(value);
                            if (changed != null) {
                                changed.onValueChange(picker, old, value);
                            }
                        }
                    }
                });
            }
        }
        LinearLayout.LayoutParams params = weightEnable
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout cell = new LinearLayout(activity);
        cell.setOrientation(LinearLayout.HORIZONTAL);
        cell.setGravity(Gravity.CENTER);
        cell.addView(picker);
        TextView label = new TextView(activity);
        label.setText(unit);
        cell.addView(label);
        wheels.addView(cell, params);
    }

    /** Months of the given year that lie within the range (all twelve when not linked). */
    private void applyMonthRange(NumberPicker monthPicker, int year) {
        int min = canLinkage && year == startYear ? startMonth : 1;
        int max = canLinkage && year == endYear ? endMonth : 12;
        monthPicker.setMinValue(min);
        monthPicker.setMaxValue(Math.max(min, max));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static String fillZero(int value) {
        return String.format(Locale.ROOT, "%02d", value);
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {

        void onDatePicked(String year, String month);
    }
}
