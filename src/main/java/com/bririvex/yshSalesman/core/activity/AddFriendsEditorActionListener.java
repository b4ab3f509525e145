/*
 * Turns the keyboard's search action in a text field into a call to AddFriendsActivity.search().
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class AddFriendsEditorActionListener implements TextView.OnEditorActionListener {
    final AddFriendsActivity activity;

    AddFriendsEditorActionListener(AddFriendsActivity addFriendsActivity) {
        this.activity = addFriendsActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3: IME search action
        if (actionId != 3) {
            // False hands every other action back to the default editor handling.
            return false;
        }
        this.activity.search();
        return true;
    }
}
