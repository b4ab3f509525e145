/*
 * Negative-button handler for the delete-all confirmation. Its body is empty, so the AlertDialog
 * simply closes and the goods list stays as it was.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {

    final ChooseGoodsDialog dialog;

    CancelListener(ChooseGoodsDialog chooseGoodsDialog) {
        this.dialog = chooseGoodsDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
