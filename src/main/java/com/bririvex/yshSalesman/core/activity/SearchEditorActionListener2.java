/*
 * Runs the search of SearchEmployeeOrGroupActivity when the keyboard's search action is pressed.
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    final SearchEmployeeOrGroupActivity activity;

    SearchEditorActionListener2(SearchEmployeeOrGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action; other actions return false so their default
        // handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.search();
            return true;
        }
        return false;
    }
}
