/*
 * Hides the soft keyboard when a view inside MyStaffActivity loses focus, using the activity's
 * input method service and the view's window token.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FocusKeyboardHider implements View.OnFocusChangeListener {
     final MyStaffActivity activity;

    FocusKeyboardHider(MyStaffActivity myStaffActivity) {
        this.activity = myStaffActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus is ignored, so this listener only closes the keyboard and never opens it.
        if (!hasFocus) {
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }
}
