package com.bririvex.yshSalesman.core.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchCustomerActivity activity;

    SearchEditorActionListener(SearchCustomerActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the keyboard search action is consumed and calls search. Other actions
     * return false, so the editor's default handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.search();
            return true;
        }
        return false;
    }
}
