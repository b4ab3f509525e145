/*
 * Animator update hook that moves SwipeBackView's touchX to each float animated value and
 * invalidates, so drawing follows the animated value frame by frame.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.animation.ValueAnimator;

class SwipeBackProgressListener implements ValueAnimator.AnimatorUpdateListener {
   final SwipeBackView swipeBackView;

   SwipeBackProgressListener(SwipeBackView swipeBackView) {
      this.swipeBackView = swipeBackView;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animator) {
      this.swipeBackView.touchX = ((Float)animator.getAnimatedValue()).floatValue();
      this.swipeBackView.invalidate();
   }
}
