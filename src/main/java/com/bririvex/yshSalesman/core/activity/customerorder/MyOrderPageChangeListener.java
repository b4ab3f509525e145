/*
 * Copies each selected pager index into the activity's defaultStatus field. The scroll callbacks
 * do nothing, so defaultStatus changes only when a page becomes selected.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import androidx.viewpager.widget.ViewPager;

/**
 * 我的订单 - 页面滑动监听
 */
class MyOrderPageChangeListener implements ViewPager.OnPageChangeListener {

    final MyOrderActivity activity;

    MyOrderPageChangeListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored as given, with no bounds check, so the first page stores 0.
        activity.defaultStatus = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
