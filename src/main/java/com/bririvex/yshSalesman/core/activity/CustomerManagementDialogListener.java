package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;

/**
 * Both buttons close the activity; confirm keeps the unfinished customer as a draft, cancel drops
 * the stored draft.
 */
class CustomerManagementDialogListener implements ConfirmDialog.ConfirmListener {
    final CustomerManagementActivity activity;

    CustomerManagementDialogListener(CustomerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.fragment.setSaveOnDestroy(false);
        activity.finishActivity();
    }

    @Override
    public void onConfirm() {
        activity.fragment.setSaveOnDestroy(true);
        activity.finishActivity();
    }
}
