/*
 * Click handler for one row of the SelectorTopView's adapter, bound to that row's text and
 * position.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.view.View;

class SelectorTopViewItemClickListener implements View.OnClickListener {
   final String text;
   final int index;
   final SelectorTopView.SelectorAdapter owner;

   SelectorTopViewItemClickListener(SelectorTopView.SelectorAdapter owner, String text, int index) {
      this.owner = owner;
      this.text = text;
      this.index = index;
   }

   @Override
   public void onClick(View view) {
      // With no select listener set, the tap does nothing and the selector stays open. Otherwise
      // the listener gets the choice before the view hides.
      if(this.owner.selectorTopView.onSelectListener != null) {
         this.owner.selectorTopView.onSelectListener.onSelect(this.text, this.index);
         this.owner.selectorTopView.hide();
      }

   }
}
