package com.bririvex.yshSalesman.comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swipe between pages can be turned off, and whose page changes by
 * setCurrentItem can be made to jump instead of slide.
 */
public class ControlScrollableViewPager extends ViewPager {
    private boolean scrollable = true;
    private boolean switchAnimation = true;

    public ControlScrollableViewPager(Context context) {
        super(context);
    }

    public ControlScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false stops swiping by touch; pages then change only through setCurrentItem.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * false makes setCurrentItem(int) jump straight to the page without the slide.
     */
    public void setSwitchAnimation(boolean switchAnimation) {
        this.switchAnimation = switchAnimation;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, switchAnimation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
