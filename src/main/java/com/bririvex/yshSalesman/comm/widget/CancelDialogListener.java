/*
 * Cancel-button handler for DialogHelper's confirm dialog. It notifies the callback first and then
 * dismisses, so the callback runs while the dialog is still showing.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.app.AlertDialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener {
    final DialogHelper.DialogCallback callback;
    final AlertDialog dialog;

    CancelDialogListener(DialogHelper.DialogCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.callback.cancel();
        this.dialog.dismiss();
    }
}
