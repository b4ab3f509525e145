package com.bririvex.yshSalesman.comm.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Second step of SimpleMenuView's dismiss sequence: after the item has shrunk away, the
 * background fades out.
 */
class SaveDraftListener extends AnimatorListenerAdapter {
    final SimpleMenuView menuView;

    SaveDraftListener(SimpleMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        menuView.fadeOutBackground();
    }
}
