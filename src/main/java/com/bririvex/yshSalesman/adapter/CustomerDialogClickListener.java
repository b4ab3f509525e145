/*
 * Opens the call-phone dialog for the customer bound to a row when that row's view is clicked.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bririvex.yshSalesman.core.bean.Customer;
import com.bririvex.yshSalesman.core.dialog.CallPhoneDialog;

class CustomerDialogClickListener implements View.OnClickListener {
    final CustomerAdapter adapter;
    final Customer customer;

    CustomerDialogClickListener(CustomerAdapter customerAdapter, Customer customer) {
        this.adapter = customerAdapter;
        this.customer = customer;
    }

    public void onClick(View view) {
        // The adapter's context must be an AppCompatActivity, or this cast throws
        // ClassCastException.
        CallPhoneDialog.show((AppCompatActivity) this.adapter.context, this.customer);
    }
}
