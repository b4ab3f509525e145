/*
 * Reruns the user-list filter on each text change, so results follow typing, and the search key
 * triggers the same method through the editor-action listener.
 */
package com.bririvex.yshSalesman.core.activity;

import android.text.Editable;
import android.text.TextWatcher;

class TitleUserListTextWatcher implements TextWatcher {
    final TitleUserListActivity activity;

    TitleUserListTextWatcher(TitleUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs per edit, deletions included.
        activity.filterUsers();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
