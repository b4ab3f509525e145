package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.comm.util.SystemUtils;
import com.bririvex.yshSalesman.core.bean.Customer;
import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;

/**
 * Confirm-dialog listener tied to one customer. The confirm button opens SMS to that customer's
 * shown telephone number.
 */
class CustomerSmsDialogListener implements ConfirmDialog.ConfirmListener {
    final MyCustomerContactsActivity activity;
    final Customer customer;

    CustomerSmsDialogListener(MyCustomerContactsActivity myCustomerContactsActivity, Customer customer) {
        this.activity = myCustomerContactsActivity;
        this.customer = customer;
    }

    @Override
    public void onConfirm() {
        SystemUtils.dialSms(this.activity.activity, this.customer.getShowTelephone());
    }

    @Override
    public void onCancel() {
    }
}
