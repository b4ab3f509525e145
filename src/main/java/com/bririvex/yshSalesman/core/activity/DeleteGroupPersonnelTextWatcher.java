/*
 * Re-filters the deletable group members on every text change, so the results follow the search
 * box as the user types; the before and after hooks are empty.
 */
package com.bririvex.yshSalesman.core.activity;

import android.text.Editable;
import android.text.TextWatcher;

class DeleteGroupPersonnelTextWatcher implements TextWatcher {
    final DeleteGroupPersonnelActivity activity;

    DeleteGroupPersonnelTextWatcher(DeleteGroupPersonnelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.filterMembers();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
