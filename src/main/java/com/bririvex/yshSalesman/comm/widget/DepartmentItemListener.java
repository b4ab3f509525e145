package com.bririvex.yshSalesman.comm.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Last step of SimpleMenuView's dismiss sequence: once the background has faded out, the menu
 * is hidden, may be shown again, and the listener hears of the cancel.
 */
class DepartmentItemListener extends AnimatorListenerAdapter {
    final SimpleMenuView menuView;

    DepartmentItemListener(SimpleMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        menuView.setVisibility(View.GONE);
        menuView.exiting = false;
        if (menuView.itemClickListener != null) {
            menuView.itemClickListener.onCancel(menuView);
        }
    }
}
