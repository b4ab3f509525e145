/*
 * Dialog callback that passes the dialog's result to the order detail activity as the text for a
 * status 2 update, and does nothing on cancel.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import com.bririvex.yshSalesman.comm.widget.DialogHelper;

/**
 * 订单详情 - 弹框回调，以状态 2 和输入内容更新订单
 */
class OrderDetailConfirmCallback implements DialogHelper.DialogCallback {

    final NewOrderDetailActivity activity;

    OrderDetailConfirmCallback(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResult(T result) {
        // The cast assumes the dialog delivers a String; any other type throws ClassCastException
        // here.
        String orderSource = (String) result;
        activity.requestOrderStatus(2, orderSource);
    }

    @Override
    public void cancel() {

    }
}
