/*
 * Implements the dialog callback for MyCustomerActivity with empty bodies, so a result or a cancel
 * from that dialog changes nothing.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.comm.widget.DialogHelper;

class MyCustomerCallback implements DialogHelper.DialogCallback {
     final MyCustomerActivity activity;

    MyCustomerCallback(MyCustomerActivity myCustomerActivity) {
        this.activity = myCustomerActivity;
    }

    @Override
    public <T> void onResult(T t) {
    }

    @Override
    public void cancel() {
    }
}
