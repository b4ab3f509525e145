/*
 * Cancel-button handler for DialogHelper's input dialog. It calls the callback's cancel() and then
 * dismisses, so any typed text is discarded.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.app.AlertDialog;
import android.view.View;

final class InputCancelListener implements View.OnClickListener {
    final DialogHelper.DialogCallback callback;
    final AlertDialog dialog;

    InputCancelListener(DialogHelper.DialogCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.callback.cancel();
        this.dialog.dismiss();
    }
}
