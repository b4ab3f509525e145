/*
 * Makes ViewPager page-change animations take a fixed time. Both startScroll overloads ignore any
 * duration they are given and pass the duration field instead, which is 600 ms.
 * replaceViewPagerScroller puts this instance into the pager's private mScroller field by
 * reflection. If that fails, the stack trace is printed and the pager keeps its own scroller.
 */
package com.bririvex.yshSalesman.comm.widget.LimitlessPickerView;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class FixedDurationScroller extends Scroller {
    private int duration = 600;

    FixedDurationScroller(Context context) {
        super(context);
    }

    /**
     * Installs this scroller into the ViewPager's internal scroller field via reflection.
     */
    void replaceViewPagerScroller(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
