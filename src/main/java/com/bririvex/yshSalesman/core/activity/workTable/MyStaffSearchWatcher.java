/*
 * Reloads the staff list from page 1 on every change to the search text, so each keystroke sends a
 * new request with the current text. The before and after callbacks do nothing.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.text.Editable;
import android.text.TextWatcher;

class MyStaffSearchWatcher implements TextWatcher {

    final MyStaffActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    MyStaffSearchWatcher(MyStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.page = 1;
        this.activity.loadStaffList();
    }
}
