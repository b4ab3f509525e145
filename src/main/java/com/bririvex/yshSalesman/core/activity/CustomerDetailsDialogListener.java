package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.comm.util.SystemUtils;
import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;

class CustomerDetailsDialogListener implements ConfirmDialog.ConfirmListener {
    final CustomerDetailsActivity activity;

    CustomerDetailsDialogListener(CustomerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        // Cancel, not confirm, passes the customer's shown telephone to dialSms. Confirm does
        // nothing here.
        SystemUtils.dialSms(activity.activity, activity.customer.getShowTelephone());
    }
}
