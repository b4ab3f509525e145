/*
 * Requests a fresh goods list on each text change in the watched field, while the other two
 * callbacks stay empty.
 */
package com.bririvex.yshSalesman.core.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ChooseGoodsTextWatcher implements TextWatcher {
    final ChooseGoodsActivity activity;

    ChooseGoodsTextWatcher(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Deletions count as changes too, so clearing the field also triggers a request.
        activity.requestGoods();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
