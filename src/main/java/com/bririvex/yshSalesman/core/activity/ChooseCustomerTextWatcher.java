/*
 * Re-requests the customer list on every text change in the watched field, while the before and
 * after callbacks stay empty.
 */
package com.bririvex.yshSalesman.core.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ChooseCustomerTextWatcher implements TextWatcher {
    final ChooseCustomerActivity activity;

    ChooseCustomerTextWatcher(ChooseCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs once per edit, so typing five characters sends five requests, and the text
        // itself is not passed along.
        activity.requestCustomers();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
