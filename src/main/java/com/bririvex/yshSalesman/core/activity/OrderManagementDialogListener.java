package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;

class OrderManagementDialogListener implements ConfirmDialog.ConfirmListener {
    final OrderManagementActivity activity;

    OrderManagementDialogListener(OrderManagementActivity orderManagementActivity) {
        this.activity = orderManagementActivity;
    }

    /**
     * Confirm leaves the page. Cancel stays on the page and passes action code 3 to the new-order
     * fragment.
     */
    @Override
    public void onConfirm() {
        this.activity.exitPage();
    }

    @Override
    public void onCancel() {
        this.activity.newOrderFragment.submitOrder(3);
    }
}
