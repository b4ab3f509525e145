/*
 * Starts an order search on the activity when the keyboard's search action fires.
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchOrderEditorActionListener implements TextView.OnEditorActionListener {
    final SearchOrderActivity activity;

    SearchOrderEditorActionListener(SearchOrderActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //搜索
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            // Returning true consumes the search action; other actions fall through with false.
            activity.search();
            return true;
        }
        return false;
    }
}
