/*
 * Animator update hook that copies each integer animated value into the LoadingView's viewHeight
 * field. It does not request a redraw itself.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.animation.ValueAnimator;

class LoadingViewAlphaListener implements ValueAnimator.AnimatorUpdateListener {
   final LoadingView loadingView;

   LoadingViewAlphaListener(LoadingView loadingView) {
      this.loadingView = loadingView;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animator) {
      this.loadingView.viewHeight = (Integer)animator.getAnimatedValue();
   }
}
