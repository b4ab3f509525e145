/*
 * Dialog button handler that clears every order filter. Both tab selections go back to -1, order
 * and pay status to 0 and the keyword to empty. Both filter tabs get their default titles at tab
 * positions 0 and 1 before onRefresh reloads the list.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.content.DialogInterface;

class CustomerOrderFilterResetListener implements DialogInterface.OnClickListener {
    final CustomerOrderActivity activity;

    CustomerOrderFilterResetListener(CustomerOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.typeIndex = -1;
        activity.statusIndex = -1;
        activity.orderStatus = 0;
        activity.payStatus = 0;
        activity.keyword = "";
        activity.filterAdapter.notifyDataSetChanged();
        activity.filterAdapter.setItemState("全部订单", 0, 0);
        activity.filterAdapter.setItemState("订单状态", 1, 0);
        activity.onRefresh();
    }
}
