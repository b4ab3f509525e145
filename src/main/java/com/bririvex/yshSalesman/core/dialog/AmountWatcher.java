/*
 * Recomputes ChooseGoodsDialog's ratio whenever its amount field is edited. The ratio watcher is
 * detached while this happens, so the ratio text written back does not start a recompute of the
 * amount in turn.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class AmountWatcher implements TextWatcher {

    final ChooseGoodsDialog dialog;

    AmountWatcher(ChooseGoodsDialog chooseGoodsDialog) {
        this.dialog = chooseGoodsDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Detached before afterTextChanged writes ratioEdit, so that write cannot trigger
        // RatioWatcher.
        dialog.ratioEdit.removeTextChangedListener(dialog.ratioWatcher);
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.recomputeFromAmount();
        // Reattached even when recomputeFromAmount returned early on empty text or a zero price.
        dialog.ratioEdit.addTextChangedListener(dialog.ratioWatcher);
    }// 关键点三：在此方法中添加文本监听器
}
