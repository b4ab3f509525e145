/*
 * Relays ViewPager page selections to MainTabContentLayout.setCusPosition so the tab bar
 * highlights the page being shown; scroll progress and scroll state changes are ignored.
 */
package com.bririvex.yshSalesman.comm.widget.mainTab.mainTabView;

import androidx.viewpager.widget.ViewPager;

class ContentPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainTabContentLayout contentLayout;

    ContentPageChangeListener(MainTabContentLayout contentLayout) {
        this.contentLayout = contentLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Fires only when the page actually changes, so clicking the current tab again causes no
        // rebind.
        contentLayout.setCusPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
