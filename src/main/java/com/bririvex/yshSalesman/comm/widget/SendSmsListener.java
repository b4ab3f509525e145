package com.bririvex.yshSalesman.comm.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Second step of SimpleMenuView's show sequence: after the background has faded in, the item
 * grows in.
 */
class SendSmsListener extends AnimatorListenerAdapter {
    final SimpleMenuView menuView;

    SendSmsListener(SimpleMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        menuView.animateIn();
    }
}
