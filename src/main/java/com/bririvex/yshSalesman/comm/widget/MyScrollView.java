/*
 * Scroll view that reports its scroll offset to a listener on each touch event and, when the
 * finger lifts, queues a delayed message to a ScrollPositionHandler built around this view.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    int lastScrollY;
    Handler scrollHandler = new ScrollPositionHandler(this);

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollListener != null) {
            // Refreshed only while a listener is set, and read before super handles the event, so
            // the value predates this event's own scroll.
            lastScrollY = getScrollY();
            scrollListener.onScrolled(lastScrollY);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
        }
        return super.onTouchEvent(ev);
    }

    ScrollListener scrollListener;

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScrolled(int y);
    }
}
