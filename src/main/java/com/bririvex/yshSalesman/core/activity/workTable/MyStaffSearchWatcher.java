package com.bririvex.yshSalesman.core.activity.workTable;

import android.text.Editable;
import android.text.TextWatcher;

class MyStaffSearchWatcher implements TextWatcher {

    final MyStaffActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    MyStaffSearchWatcher(MyStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.activity.page = 1;
        this.activity.loadStaffList();
    }
}
