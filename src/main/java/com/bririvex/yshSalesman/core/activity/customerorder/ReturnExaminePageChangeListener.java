package com.bririvex.yshSalesman.core.activity.customerorder;

import androidx.viewpager.widget.ViewPager;

/**
 * 退货单 - 页面滑动监听
 */
class ReturnExaminePageChangeListener implements ViewPager.OnPageChangeListener {

    final ReturnExamineActivity activity;

    ReturnExaminePageChangeListener(ReturnExamineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // currentPage holds the selected page index; the dialog click listener reads it to choose
        // which page's list to reset.
        activity.currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
