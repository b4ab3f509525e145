/*
 * Dialog button handler that restarts the activity's permission check whichever button index was
 * pressed, offering a retry from the dialog.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.content.DialogInterface;

class CustomerMapReloadDialogListener implements DialogInterface.OnClickListener {
    final CustomerMapActivity activity;
    CustomerMapReloadDialogListener(CustomerMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.checkPermissions();
    }
}
