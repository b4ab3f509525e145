/*
 * Polls a MyScrollView's vertical scroll position through its own message queue to detect when
 * scrolling settles. Each sampled position is reported to the view's scroll listener.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.os.Handler;
import android.os.Message;

class ScrollPositionHandler extends Handler {
   final MyScrollView scrollView;

   ScrollPositionHandler(MyScrollView scrollView) {
      this.scrollView = scrollView;
   }

   @Override
   public void handleMessage(Message message) {
      int scrollY = this.scrollView.getScrollY();
      // keep polling until the scroll position stops changing
      if(this.scrollView.lastScrollY != scrollY) {
         this.scrollView.lastScrollY = scrollY;
         // The position is sampled again after 5 ms. Once two samples match, no new message is
         // posted, so the resting position is reported one last time and polling stops.
         this.scrollView.scrollHandler.sendMessageDelayed(this.scrollView.scrollHandler.obtainMessage(), 5L);
      }

      if(this.scrollView.scrollListener != null) {
         this.scrollView.scrollListener.onScrolled(scrollY);
      }

   }
}
