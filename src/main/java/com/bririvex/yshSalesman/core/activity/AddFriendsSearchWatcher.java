/*
 * Reruns AddFriendsActivity.search() on every text change, so results follow each edit without a
 * search key press.
 */
package com.bririvex.yshSalesman.core.activity;

import android.text.Editable;
import android.text.TextWatcher;

class AddFriendsSearchWatcher implements TextWatcher {
    final AddFriendsActivity activity;

    AddFriendsSearchWatcher(AddFriendsActivity addFriendsActivity) {
        this.activity = addFriendsActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The changed text is not passed on, and deletions that empty the field also trigger it.
        this.activity.search();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
