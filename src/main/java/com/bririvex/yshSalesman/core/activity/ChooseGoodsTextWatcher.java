package com.bririvex.yshSalesman.core.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ChooseGoodsTextWatcher implements TextWatcher {
    final ChooseGoodsActivity activity;

    ChooseGoodsTextWatcher(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Requests goods on every character change, so each edit queries again without waiting for
        // a search action.
        activity.requestGoods();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
