/*
 * Runs after the user confirms a dialog and starts an SMS to the customer's displayed telephone
 * number, using the adapter context held by the SMS click listener.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.comm.util.SystemUtils;
import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;

class DialSmsCallback implements ConfirmDialog.ConfirmListener {
    final CustomerSmsClickListener holder;

    DialSmsCallback(CustomerSmsClickListener customerSmsClickListener) {
        this.holder = customerSmsClickListener;
    }

    public void onConfirm() {
        SystemUtils.dialSms(this.holder.adapter.context, this.holder.customer.getShowTelephone());
    }

    /**
     * Cancelling does nothing, so no SMS is started.
     */
    public void onCancel() {
    }
}
