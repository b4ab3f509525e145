/*
 * Opens the details screen for the order captured at construction: order type 1 starts the
 * contract view, any other type the sales view, both keyed by order id.
 */
package com.bririvex.yshSalesman.adapter;

import android.app.Activity;
import android.view.View;

import com.bririvex.yshSalesman.core.activity.OrderDetailsActivity;
import com.bririvex.yshSalesman.core.bean.OrderContractModel;

class OrderDetailsClickListener implements View.OnClickListener {

    final OrderContractAdapter adapter;
    final OrderContractModel.DataListBean bean;

    OrderDetailsClickListener(OrderContractAdapter adapter, OrderContractModel.DataListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (bean.getOrderType() == 1) {
            // The adapter's context is cast to Activity, so it must be an Activity.
            OrderDetailsActivity.startContractInfo((Activity) adapter.context, bean.getOrderId());
        } else {
            OrderDetailsActivity.startSalesInfo((Activity) adapter.context, bean.getOrderId());
        }
    }
}
