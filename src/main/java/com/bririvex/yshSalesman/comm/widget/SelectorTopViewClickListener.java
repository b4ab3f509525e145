/*
 * Tap handler on a SelectorTopView that hides it. A tap is ignored only while an animation holds
 * the locked flag and the view is not yet fully opaque.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.view.View;

class SelectorTopViewClickListener implements View.OnClickListener {
   final SelectorTopView selectorTopView;

   SelectorTopViewClickListener(SelectorTopView selectorTopView) {
      this.selectorTopView = selectorTopView;
   }

   @Override
   public void onClick(View view) {
      if(this.selectorTopView.getAlpha() == 1.0F || !this.selectorTopView.locked) {
         this.selectorTopView.hide();
      }

   }
}
