/*
 * Confirm-button handler for DialogHelper's confirm dialog. It reports a null result, since this
 * dialog collects no value, and then dismisses it.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.app.AlertDialog;
import android.view.View;

final class ConfirmDialogListener implements View.OnClickListener {
    final DialogHelper.DialogCallback callback;
    final AlertDialog dialog;

    ConfirmDialogListener(DialogHelper.DialogCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.callback.onResult((Object)null);
        this.dialog.dismiss();
    }
}
