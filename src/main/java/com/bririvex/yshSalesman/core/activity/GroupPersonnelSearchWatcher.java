/*
 * Re-filters AddGroupPersonnelActivity's list on every change to its search field, so the shown
 * personnel follow each keystroke.
 */
package com.bririvex.yshSalesman.core.activity;

import android.text.Editable;
import android.text.TextWatcher;

class GroupPersonnelSearchWatcher implements TextWatcher {
    final AddGroupPersonnelActivity activity;

    GroupPersonnelSearchWatcher(AddGroupPersonnelActivity addGroupPersonnelActivity) {
        this.activity = addGroupPersonnelActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No text is passed, deletions count as changes too, and the before and after hooks do
        // nothing.
        this.activity.filterBySearchText();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
