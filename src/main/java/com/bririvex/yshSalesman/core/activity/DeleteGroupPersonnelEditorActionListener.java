/*
 * Runs the member filter when the keyboard's search action is pressed in the personnel search
 * field.
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class DeleteGroupPersonnelEditorActionListener implements TextView.OnEditorActionListener {
    final DeleteGroupPersonnelActivity activity;

    DeleteGroupPersonnelEditorActionListener(DeleteGroupPersonnelActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH; returning true consumes it, while other
        // actions return false and fall through to default handling.
        if (actionId == 3) {
            activity.filterMembers();
            return true;
        }
        return false;
    }
}
