/*
 * Runs the contacts filter when the keyboard's search action is pressed on the watched field.
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class MyCustomerContactsEditorActionListener implements TextView.OnEditorActionListener{
    final MyCustomerContactsActivity activity;

    MyCustomerContactsEditorActionListener(MyCustomerContactsActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action; any other action returns false so the default
        // handling still runs.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            activity.filterCustomers();
            return true;
        }

        return false;
    }
}
