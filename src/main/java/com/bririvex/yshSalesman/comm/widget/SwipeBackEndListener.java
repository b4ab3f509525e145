/*
 * End-of-animation hook for SwipeBackView. It calls the finish listener only when it was built
 * with finish set to true and a listener is present, so animations created with finish false end
 * silently.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwipeBackEndListener extends AnimatorListenerAdapter {
   final boolean finish;
   final SwipeBackView swipeBackView;

   SwipeBackEndListener(SwipeBackView swipeBackView, boolean finish) {
      this.swipeBackView = swipeBackView;
      this.finish = finish;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      if(this.finish && this.swipeBackView.onFinishListener != null) {
         this.swipeBackView.onFinishListener.onFinish();
      }

   }
}
