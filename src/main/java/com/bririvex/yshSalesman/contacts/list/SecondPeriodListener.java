package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.activity.CustomerStatisticsMoreActivity;
import com.bririvex.yshSalesman.core.activity.FinanceStatisticsMoreActivity;
import com.bririvex.yshSalesman.core.activity.ProductStatisticsMoreActivity;
import com.bririvex.yshSalesman.core.activity.SalesStatisticsMoreActivity;
import com.bririvex.yshSalesman.core.base.OnItemSelectListener;

/**
 * "More" link of a home card header. The adapter position of the card picks the statistics
 * screen, with the same mapping as HomeFragment's block_more: 1 sales, 2 customers, 3 finance,
 * 4 products; any other position does nothing.
 */
class SecondPeriodListener implements OnItemSelectListener {

    final HomeFragment owner;

    SecondPeriodListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onItemSelected(int position) {
        switch (position) {
            case 1:
                SalesStatisticsMoreActivity.launch(owner.activity);
                break;
            case 2:
                CustomerStatisticsMoreActivity.start(owner.activity);
                break;
            case 3:
                FinanceStatisticsMoreActivity.start(owner.activity);
                break;
            case 4:
                ProductStatisticsMoreActivity.start(owner.activity);
                break;
            default:
                break;
        }
    }
}
