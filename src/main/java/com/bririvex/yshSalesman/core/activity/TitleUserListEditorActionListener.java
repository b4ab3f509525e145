package com.bririvex.yshSalesman.core.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Runs the user-list filter when the keyboard's search action fires, consuming that action, and
 * returns false for other actions so default handling continues.
 */
class TitleUserListEditorActionListener implements TextView.OnEditorActionListener {
    final TitleUserListActivity activity;

    TitleUserListEditorActionListener(TitleUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            activity.filterUsers();
            // Consuming the action keeps the editor from handling it further.
            return true;
        }

        return false;
    }
}
