package com.bririvex.yshSalesman.core.activity;

import android.text.Editable;
import android.text.TextWatcher;

class TitleUserListTextWatcher implements TextWatcher {
    final TitleUserListActivity activity;

    TitleUserListTextWatcher(TitleUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Filters on every character change, so results update while typing, not only on search.
        activity.filterUsers();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
