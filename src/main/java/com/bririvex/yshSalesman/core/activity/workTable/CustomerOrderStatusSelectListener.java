/*
 * Applies a choice from the order-status dropdown. It records the chosen position, converts it to
 * the orderStatus code the activity uses, updates that tab's title and reloads the list through
 * onRefresh.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.comm.widget.SelectorTopView;

import java.util.ArrayList;

class CustomerOrderStatusSelectListener implements SelectorTopView.OnSelectListener {
    final CustomerOrderActivity activity;
    final int tabPosition; final ArrayList options;
    CustomerOrderStatusSelectListener(CustomerOrderActivity activity, int tabPosition, ArrayList options) {
        this.activity = activity;
        this.tabPosition = tabPosition;
        this.options = options;
    }

    @Override
    public void onSelect(String origin, int position) {
        activity.statusIndex = position;
        // Positions 0 to 4 keep their own value, 5 gives 6 and 6 gives -1, so code 5 never
        // results. Any other position leaves orderStatus unchanged.
        switch (position){
            case 0:
                activity.orderStatus = 0;
                break;
            case 1:
                activity.orderStatus = 1;
                break;
            case 2:
                activity.orderStatus = 2;
                break;
            case 3:
                activity.orderStatus = 3;
                break;
            case 4:
                activity.orderStatus = 4;
                break;
            case 5:
                activity.orderStatus = 6;
                break;
            case 6:
                activity.orderStatus = -1;
                break;
        }
        // Position 0 restores the default status title. Any other position shows the options entry
        // at that index, so position 3 displays options.get(3).
        if (position == 0)
            activity.filterAdapter.setItemState("订单状态", tabPosition, position);
        else
            activity.filterAdapter.setItemState((String)options.get(position), tabPosition, position);
        activity.onRefresh();
    }
}
