/*
 * Applies the company-group search when the keyboard's search action fires, consuming that action,
 * and returns false for any other action so default handling continues.
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CompanyGroupEditorActionListener implements TextView.OnEditorActionListener {
    final CompanyGroupActivity activity;

    CompanyGroupEditorActionListener(CompanyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            activity.applySearch();
            // Consuming the action keeps the editor from handling it further.
            return true;
        }
        return false;
    }
}
