/*
 * Dialog button handler that closes the map activity by calling finish; the dialog and the pressed
 * button index are ignored, so any button it is attached to does this.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.content.DialogInterface;

class CustomerMapFinishDialogListener implements DialogInterface.OnClickListener {
    final CustomerMapActivity activity;
    CustomerMapFinishDialogListener(CustomerMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
