/*
 * Adapter action listener that forwards the tapped order's id to the sales order list activity,
 * which requests that order's delivery information.
 */
package com.bririvex.yshSalesman.core.activity.home;

import com.bririvex.yshSalesman.order.list.NewCustomerOrderAdapter;

/**
 * 订单 - 物流查询监听
 */
class SalesOrderDeliveryListener implements NewCustomerOrderAdapter.OrderActionListener {

    final SalesOrderListActivity activity;

    SalesOrderDeliveryListener(SalesOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderAction(int orderId) {
        activity.requestDelivery(orderId);
    }
}
