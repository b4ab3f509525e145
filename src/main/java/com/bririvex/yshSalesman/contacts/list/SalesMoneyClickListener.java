/*
 * Opens SalesMoneyStatisticsActivity when a home item is selected, passing the selected index
 * through unchanged; the home fragment supplies only the activity to launch from.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.activity.SalesMoneyStatisticsActivity;
import com.bririvex.yshSalesman.core.base.OnItemSelectListener;

class SalesMoneyClickListener implements OnItemSelectListener {

    final HomeFragment owner;

    SalesMoneyClickListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onItemSelected(int index) {
        SalesMoneyStatisticsActivity.launch(owner.activity, index);
    }
}
