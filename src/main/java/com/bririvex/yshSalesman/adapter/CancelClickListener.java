/*
 * Supplies the cancel button of the delete dialog built in DeleteClickListener; onClick does
 * nothing, and the AlertDialog closes itself when a button is pressed.
 */
package com.bririvex.yshSalesman.adapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    CancelClickListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no-op
    }
}
