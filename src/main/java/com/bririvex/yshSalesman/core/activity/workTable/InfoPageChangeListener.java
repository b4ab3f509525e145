/*
 * Forwards ViewPager page selections to InformationListActivity by storing the new index in its
 * selectedTab field and then calling selectTabDelayed with it; the scroll callbacks do nothing.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import androidx.viewpager.widget.ViewPager;

class InfoPageChangeListener implements ViewPager.OnPageChangeListener {

    final InformationListActivity activity;

    InfoPageChangeListener(InformationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        // selectedTab is set before selectTabDelayed is called, so the activity already holds the
        // new index when that call runs.
        activity.selectedTab = index;
        activity.selectTabDelayed(index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
