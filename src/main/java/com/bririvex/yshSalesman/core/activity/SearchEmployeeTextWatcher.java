/*
 * Watches the search input of SearchEmployeeOrGroupActivity and resets the screen when it is
 * cleared; only onTextChanged does anything.
 */
package com.bririvex.yshSalesman.core.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchEmployeeTextWatcher implements TextWatcher {
    final SearchEmployeeOrGroupActivity activity;

    SearchEmployeeTextWatcher(SearchEmployeeOrGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's full text instead of s. Each change that leaves it empty moves the
        // pager to page 0 and calls emptyCallback if one is set.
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
