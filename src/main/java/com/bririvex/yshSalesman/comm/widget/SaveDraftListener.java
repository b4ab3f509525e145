package com.bririvex.yshSalesman.comm.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Second step of SimpleMenuView's dismiss sequence: after one item has shrunk away the other one
 * shrinks (item 1, then item 2); after both, the background fades out.
 */
class SaveDraftListener extends AnimatorListenerAdapter {
    final SimpleMenuView menuView;

    SaveDraftListener(SimpleMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        menuView.menuType--;
        if (menuView.menuType > 0) {
            menuView.animateOut();
        } else {
            menuView.fadeOutBackground();
        }
    }
}
