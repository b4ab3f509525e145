/*
 * Confirm-button handler for DialogHelper's input dialog. It passes the typed text, trimmed, to
 * the callback and then closes the dialog.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

final class InputConfirmListener implements View.OnClickListener {
    final DialogHelper.DialogCallback callback;
    final EditText input;
    final AlertDialog dialog;

    InputConfirmListener(EditText input, DialogHelper.DialogCallback callback, AlertDialog dialog) {
        this.input = input;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Trimming can produce an empty string, and that is still delivered: "  " becomes "".
        String text = this.input.getText().toString().trim();
        this.callback.onResult(text);
        this.dialog.dismiss();
    }
}
