/*
 * When the swipe-back view reports a finished swipe, the screen exits through
 * activity.onBackPressed, so a swipe leaves with the same transition as the back key.
 */
package com.bririvex.yshSalesman.core.base;

import com.bririvex.yshSalesman.comm.widget.SwipeBackView;

class SwipeFinishListener
        implements SwipeBackView.OnSwipeFinishListener {

    final BaseActivity activity;

    SwipeFinishListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.onBackPressed();
    }

}
