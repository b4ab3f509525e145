/*
 * Mirror of AmountWatcher: editing the ratio field recomputes the amount. The amount watcher is
 * detached from onTextChanged until after the recompute, so the amount written back does not
 * re-enter recomputeFromAmount.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class RatioWatcher implements TextWatcher {

    final ChooseGoodsDialog dialog;

    RatioWatcher(ChooseGoodsDialog chooseGoodsDialog) {
        this.dialog = chooseGoodsDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        dialog.amountEdit.removeTextChangedListener(dialog.amountWatcher);
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.recomputeFromRatio();
        // Reattached even when recomputeFromRatio returned early on empty text.
        dialog.amountEdit.addTextChangedListener(dialog.amountWatcher);
    }
}
