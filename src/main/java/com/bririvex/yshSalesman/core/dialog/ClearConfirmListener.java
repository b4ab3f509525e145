/*
 * Positive-button action of the delete-all confirmation. It zeroes each row's quantity, empties
 * the adapter's list and redraws it, then refreshes the totals so the count, total and amount drop
 * to zero.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.content.DialogInterface;

class ClearConfirmListener implements DialogInterface.OnClickListener {

    final ChooseGoodsDialog dialog;

    ClearConfirmListener(ChooseGoodsDialog chooseGoodsDialog) {
        this.dialog = chooseGoodsDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Quantities are zeroed before the clear, so the row objects keep a zero quantity after
        // they leave the list.
        for (int i = 0; i < this.dialog.goodsAdapter.getGoodsList().size(); i++) {
            this.dialog.goodsAdapter.getGoodsList().get(i).setNumber(0);
        }
        this.dialog.goodsAdapter.getGoodsList().clear();
        this.dialog.goodsAdapter.notifyDataSetChanged();
        this.dialog.refreshTotals();
    }
}
