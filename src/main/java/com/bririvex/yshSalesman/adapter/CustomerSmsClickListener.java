/*
 * On click, asks for confirmation before sending the row's customer an SMS. The prompt names the
 * customer, and DialSmsCallback receives this listener to act on the answer.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bririvex.yshSalesman.core.bean.Customer;
import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;

class CustomerSmsClickListener implements View.OnClickListener {
    final CustomerAdapter adapter;
    final Customer customer;

    CustomerSmsClickListener(CustomerAdapter adapter, Customer customer) {
        this.adapter = adapter;
        this.customer = customer;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be an AppCompatActivity, or the cast fails.
        ConfirmDialog.show((AppCompatActivity) adapter.context, "是否给" + customer.getCustomerName() + "发送短信？",
                new DialSmsCallback(this));
    }
}
