/*
 * Animator update hook that stores each float animated value as the LoadingView's waveOffset and
 * requests a redraw.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.animation.ValueAnimator;

class LoadingViewAngleListener implements ValueAnimator.AnimatorUpdateListener {
   final LoadingView loadingView;

   LoadingViewAngleListener(LoadingView loadingView) {
      this.loadingView = loadingView;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animator) {
      this.loadingView.waveOffset = ((Float)animator.getAnimatedValue()).floatValue();
      // postInvalidate is used rather than invalidate, so the redraw request also works off the UI
      // thread.
      this.loadingView.postInvalidate();
   }
}
