/*
 * Drives a SelectorTopView's state flags during its hide animation. At the start the open listener
 * gets onClose and the view is locked. At the end the view is unlocked, made invisible and marked
 * closed.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.view.View;
import android.animation.Animator;

class SelectorTopViewHideListener implements Animator.AnimatorListener {
   final SelectorTopView selectorTopView;

   SelectorTopViewHideListener(SelectorTopView selectorTopView) {
      this.selectorTopView = selectorTopView;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      this.selectorTopView.locked = false;
      // INVISIBLE rather than GONE, so the view keeps its layout space.
      this.selectorTopView.setVisibility(View.INVISIBLE);
      this.selectorTopView.open = false;
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
   }

   @Override
   public void onAnimationStart(Animator animator) {
      if(this.selectorTopView.onOpenListener != null) {
         this.selectorTopView.onOpenListener.onClose();
      }

      this.selectorTopView.locked = true;
   }
}
