package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;

/**
 * Both buttons close the activity; cancel leaves the fragment checked, while confirm unchecks it
 * before closing.
 */
class CustomerManagementDialogListener implements ConfirmDialog.ConfirmListener {
    final CustomerManagementActivity activity;

    CustomerManagementDialogListener(CustomerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.fragment.setSaveOnDestroy(true);
        activity.finishActivity();
    }

    @Override
    public void onConfirm() {
        activity.fragment.setSaveOnDestroy(false);
        activity.finishActivity();
    }
}
