/*
 * Applies a choice from the order-type dropdown. The position is stored both as the selected index
 * and directly as payStatus, so position 2 gives payStatus 2. Position 0 restores the default
 * title, any other shows the chosen option's text, and then the list reloads.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.comm.widget.SelectorTopView;

import java.util.ArrayList;

class CustomerOrderTypeSelectListener implements SelectorTopView.OnSelectListener {
    final CustomerOrderActivity activity;
    final int tabPosition; final ArrayList options;

    CustomerOrderTypeSelectListener(CustomerOrderActivity activity, int tabPosition, ArrayList options) {
        this.activity = activity;
        this.tabPosition = tabPosition;
        this.options = options;
    }

    @Override
    public void onSelect(String origin, int position) {
        activity.typeIndex = position;
        activity.payStatus = position;
        if (position == 0)
            activity.filterAdapter.setItemState("全部订单", tabPosition, position);
        else
            activity.filterAdapter.setItemState((String)options.get(position), tabPosition, position);
        activity.onRefresh();
    }
}
