/*
 * Keeps CreateOrderFragment's defaultCollectionAmount in step with its collection-amount input
 * while isCollection is set.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.text.Editable;
import android.text.TextWatcher;

class TextChangeWatcher implements TextWatcher {

    TextChangeWatcher(CreateOrderFragment f) {
        this.fragment = f;
    }

    final CreateOrderFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the input field itself, trimmed, rather than s. Edits made while isCollection is
        // false are ignored, and the stored amount keeps its last value.
        if (fragment.isCollection) {
            fragment.defaultCollectionAmount = fragment.collectionAmountInput.getText()
                    .toString().trim();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
