/*
 * Counterpart of the hide listener for the show animation. At the start it sets locked and fires
 * onOpen; at the end it clears locked and sets open. The order differs from hiding, where the
 * listener fires before locking.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.animation.Animator;

class SelectorTopViewShowListener implements Animator.AnimatorListener {
   final SelectorTopView selectorTopView;

   SelectorTopViewShowListener(SelectorTopView selectorTopView) {
      this.selectorTopView = selectorTopView;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      this.selectorTopView.locked = false;
      this.selectorTopView.open = true;
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
   }

   @Override
   public void onAnimationStart(Animator animator) {
      this.selectorTopView.locked = true;
      if(this.selectorTopView.onOpenListener != null) {
         this.selectorTopView.onOpenListener.onOpen();
      }

   }
}
