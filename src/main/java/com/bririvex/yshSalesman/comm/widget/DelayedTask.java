package com.bririvex.yshSalesman.comm.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends SimpleMenuView's show sequence: once the item has grown in, the menu may be dismissed.
 */
class DelayedTask extends AnimatorListenerAdapter {
    final SimpleMenuView menuView;

    DelayedTask(SimpleMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        menuView.busy = false;
    }
}
