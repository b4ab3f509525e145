/*
 * Dialog callback that, on a result, asks the order detail activity to update the order with
 * status 1 and an empty string. The result value is ignored and cancel does nothing.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import com.bririvex.yshSalesman.comm.widget.DialogHelper;

/**
 * 订单详情 - 弹框回调，以状态 1 更新订单
 */
class OrderDetailCancelCallback implements DialogHelper.DialogCallback {

    final NewOrderDetailActivity activity;

    OrderDetailCancelCallback(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResult(T result) {
        activity.requestOrderStatus(1, "");
    }

    @Override
    public void cancel() {

    }
}
