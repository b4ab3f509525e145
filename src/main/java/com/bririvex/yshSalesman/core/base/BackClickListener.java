/*
 * Routes a click on the title bar's back area through activity.onBackPressed, so it gets the same
 * exit animation and exception handling as the back key.
 */
package com.bririvex.yshSalesman.core.base;

import android.view.View;

class BackClickListener
        implements View.OnClickListener
{

    final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
