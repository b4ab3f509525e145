/*
 * When the dialog is confirmed, hands the current customer's display telephone to
 * SystemUtils.dialSms, using the activity's own activity field as context, and cancelling does
 * nothing.
 */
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
        // The number is read at confirm time, not when the listener is built.
        SystemUtils.dialSms(activity.activity, activity.customer.getShowTelephone());
    }

    @Override
    public void onCancel() {
    }
}
