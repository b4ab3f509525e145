/*
 * Attendance-calendar screen that supplies its layout and a non-transparent status bar, with no
 * behavior in initViews or onClick.
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.View;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.base.BaseActivity;

/**
 * 打卡日历
 */
public class PunchClockCalendarActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_punch_clock_calendar;
    }

    @Override
    protected String getTitleText() {
        // Returns null, so BaseActivity receives no title text.
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
