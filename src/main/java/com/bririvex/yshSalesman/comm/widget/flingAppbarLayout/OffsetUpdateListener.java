/*
 * Animator update listener that moves the app bar to each animated value by calling the behavior's
 * scrollToOffset with the held coordinator layout and app bar.
 */
package com.bririvex.yshSalesman.comm.widget.flingAppbarLayout;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AppBarLayout.Behavior behavior;
    final CoordinatorLayout coordinatorLayout;
    final AppBarLayout appBarLayout;

    OffsetUpdateListener(
            AppBarLayout.Behavior behavior,
            CoordinatorLayout coordinatorLayout,
            AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is unboxed as an Integer, so the animator must produce int values.
        behavior.scrollToOffset(
                coordinatorLayout, appBarLayout, (int) animation.getAnimatedValue());
    }
}
