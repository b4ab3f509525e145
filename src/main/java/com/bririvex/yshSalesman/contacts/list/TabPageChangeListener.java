/*
 * Keeps the home fragment's ViewPager on the page that matches the range picked in the stats
 * adapter, moving it only when its current item differs.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.adapter.HomeStatsAdapter;

class TabPageChangeListener implements HomeStatsAdapter.RangeSelectListener {

    final HomeFragment owner;

    TabPageChangeListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onRangeChanged(int pos) {
        if (owner.viewPager.getCurrentItem() != pos) {
            owner.viewPager.setCurrentItem(pos);
        }
    }

}
