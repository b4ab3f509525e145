package com.bririvex.yshSalesman.comm.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Third step of SimpleMenuView's show sequence: once one item has grown in, the next one grows in
 * (item 2, then item 1); after the last, animateIn finds no item and lets the menu be dismissed.
 */
class DelayedTask extends AnimatorListenerAdapter {
    final SimpleMenuView menuView;

    DelayedTask(SimpleMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        menuView.menuType++;
        menuView.animateIn();
    }
}
