/*
 * Turns the home fragment's pull-to-refresh on while the app bar offset is zero or positive and
 * off once it turns negative, so refreshing works only at that bar position.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.comm.widget.flingAppbarLayout.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final HomeFragment owner;

    AppBarOffsetListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset >= 0) {
            owner.refreshLayout.setEnabled(true);
        } else {
            owner.refreshLayout.setEnabled(false);
        }
    }
}
