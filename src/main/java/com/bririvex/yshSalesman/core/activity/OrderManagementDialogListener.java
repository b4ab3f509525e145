package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;

class OrderManagementDialogListener implements ConfirmDialog.ConfirmListener {
    final OrderManagementActivity activity;

    OrderManagementDialogListener(OrderManagementActivity orderManagementActivity) {
        this.activity = orderManagementActivity;
    }

    /**
     * Confirm passes action code 3 (save as draft) to the new-order fragment, which closes the page
     * once the draft is saved. Cancel leaves the page.
     */
    @Override
    public void onConfirm() {
        this.activity.newOrderFragment.submitOrder(3);
    }

    @Override
    public void onCancel() {
        this.activity.exitPage();
    }
}
