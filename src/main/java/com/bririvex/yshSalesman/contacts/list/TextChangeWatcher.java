package com.bririvex.yshSalesman.contacts.list;

import android.text.Editable;
import android.text.TextWatcher;

class TextChangeWatcher implements TextWatcher {

    TextChangeWatcher(CreateOrderFragment f) {
        this.fragment = f;
    }

    final CreateOrderFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only while isCollection is set, the trimmed text of collectionAmountInput is copied on
        // every change; otherwise the stored default stays as it was.
        if (fragment.isCollection) {
            fragment.defaultCollectionAmount = fragment.collectionAmountInput.getText()
                    .toString().trim();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
