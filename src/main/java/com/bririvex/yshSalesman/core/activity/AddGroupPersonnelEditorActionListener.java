/*
 * Runs the add-group-personnel screen's search filter when the soft keyboard's search action
 * fires, and leaves every other editor action to default handling.
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AddGroupPersonnelEditorActionListener implements TextView.OnEditorActionListener {
    final AddGroupPersonnelActivity activity;

    AddGroupPersonnelEditorActionListener(AddGroupPersonnelActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            activity.filterBySearchText();
            // Returning true marks the search action as consumed.
            return true;
        }
        return false;
    }
}
