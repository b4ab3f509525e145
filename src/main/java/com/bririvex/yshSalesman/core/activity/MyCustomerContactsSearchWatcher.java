/*
 * Refilters the customer contacts on every text change in the search field, so the list follows
 * each keystroke.
 */
package com.bririvex.yshSalesman.core.activity;

import android.text.Editable;
import android.text.TextWatcher;

class MyCustomerContactsSearchWatcher implements TextWatcher{
    final MyCustomerContactsActivity activity;

    MyCustomerContactsSearchWatcher(MyCustomerContactsActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback acts, because the before and after hooks are empty, so filtering runs
        // once per change.
        activity.filterCustomers();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
