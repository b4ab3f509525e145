/*
 * Opens the customer details screen when a customer row is clicked, but only while logged-in user
 * info exists; otherwise it shows a toast asking the user to log in again.
 */
package com.bririvex.yshSalesman.adapter;

import android.app.Activity;
import android.view.View;

import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.activity.CustomerDetailsActivity;
import com.bririvex.yshSalesman.core.bean.Customer;
import com.bririvex.yshSalesman.core.constant.SystemConstants;

class CustomerDetailClickListener implements View.OnClickListener {
    final CustomerAdapter adapter;
    final Customer customer;

    CustomerDetailClickListener(CustomerAdapter adapter, Customer customer) {
        this.adapter = adapter;
        this.customer = customer;
    }

    @Override
    public void onClick(View view) {
        if (SystemConstants.getUserInfo() == null) {
            ToastUtils.newInstance().showToast(adapter.context, "个人信息不存在，请重新登陆！");
            return;
        }
        // The adapter's context must be an Activity for this cast; the customer id and the mode
        // value 1 are passed to launch.
        CustomerDetailsActivity.launch((Activity) adapter.context, customer.getCustomerId(), 1);

    }
}
