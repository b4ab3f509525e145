/*
 * Text listener for the customer search screen. When the search field becomes empty, it returns
 * the pager to its first page and fires the optional empty callback.
 */
package com.bririvex.yshSalesman.core.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchCustomerTextWatcher implements TextWatcher {

    final SearchCustomerActivity activity;

    SearchCustomerTextWatcher(SearchCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // It reads the field's current text rather than s. Non-empty text does nothing, and the
        // callback is skipped when it is null.
        if (TextUtils.isEmpty(activity.searchInput.getText().toString())) {
            activity.viewPager.setCurrentItem(0);
            if (activity.emptyCallback != null) {
                activity.emptyCallback.call();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
