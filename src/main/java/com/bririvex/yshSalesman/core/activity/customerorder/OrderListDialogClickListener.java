/*
 * Dialog click handler that clears the order list's search keyword and then refreshes the list,
 * whichever button was pressed.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import android.content.DialogInterface;

/**
 * 订单列表 - 弹框点击，清空关键字并刷新
 */
class OrderListDialogClickListener implements DialogInterface.OnClickListener {

    final OrderListActivity activity;

    OrderListDialogClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The keyword is cleared before onRefresh so that the reload runs without the old keyword.
        activity.keyword = "";
        activity.onRefresh();
    }
}
