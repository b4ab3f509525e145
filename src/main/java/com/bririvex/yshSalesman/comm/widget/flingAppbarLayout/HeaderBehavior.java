/*
 * Abstract CoordinatorLayout behavior that lets a header be dragged vertically and flung.
 * onInterceptTouchEvent watches a touch that starts on a draggable header and claims the gesture
 * once it moves past the touch slop; onTouchEvent then turns each move into scrollBy and, on
 * release, hands the tracked velocity to fling. fling runs an OverScroller through a FlingRunnable
 * that repositions the header on every animation frame until the scroller stops, then calls
 * onFlingFinished. Subclasses supply the offset ranges, drag permission, clamped offset setter and
 * fling-end handling, while both touch methods share the pointer id, last y, drag flag and
 * velocity tracker.
 */
package com.bririvex.yshSalesman.comm.widget.flingAppbarLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

abstract class HeaderBehavior<V extends View> extends ViewOffsetBehavior<V> {
    /**
     * The pointer being followed; INVALID_POINTER (-1) while no gesture is tracked, and reset on
     * up and cancel.
     */
    private int activePointerId = INVALID_POINTER;
    private boolean isBeingDragged;
    /**
     * The y already turned into scroll, so each move scrolls only the new distance.
     */
    private int lastTouchY;
    /**
     * -1 marks the slop as not yet loaded; it is read lazily from the parent's context on the
     * first touch event.
     */
    private int touchSlop = -1;
    private FlingRunnable flingRunnable;
    /**
     * Package-private and shared with FlingRunnable, which reads the running fling from it;
     * created lazily on the first fling.
     */
    OverScroller scroller;

    private VelocityTracker velocityTracker;
    private static final int INVALID_POINTER = -1;

    public HeaderBehavior() {
    }

    public HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    abstract int getMaxDragOffset(V view);

    abstract int getScrollRange(V view);

    final int scrollBy(
            CoordinatorLayout parent, V header, int dy, int minOffset, int maxOffset) {
        // The new offset is the current sibling-facing offset minus dy: moving the finger up 30px
        // from offset -100 requests -130, which setHeaderOffset clamps to the given range.
        return setHeaderOffset(parent, header, getTopBottomOffsetForScrollingSibling() - dy, minOffset, maxOffset);
    }

    int scrollToOffset(CoordinatorLayout parent, V header, int offset) {
        // No bounds are passed, so the offset is limited only by what setHeaderOffset itself
        // enforces.
        return setHeaderOffset(parent, header, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    abstract int setHeaderOffset(
            CoordinatorLayout coordinatorLayout,
            V appBarLayout,
            int newOffset,
            int minOffset,
            int maxOffset);

    abstract int getTopBottomOffsetForScrollingSibling();

    abstract boolean canDragView(V view);

    abstract void onFlingFinished(CoordinatorLayout parent, V layout);

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Utility method to perform a fling.
     */
    final boolean fling(
            CoordinatorLayout coordinatorLayout,
            V layout,
            int minOffset,
            int maxOffset,
            float velocityY) {
        // A fling that is still posted is cancelled, so at most one FlingRunnable drives the
        // header.
        if (flingRunnable != null) {
            layout.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }

        if (scroller == null) {
            scroller = new OverScroller(layout.getContext());
        }

        // For upward flings the scroller may travel 5000px beyond minOffset; FlingRunnable pins
        // the header at minOffset and passes the overshoot to the scrolling sibling.
        int flingMinOffset = velocityY < 0.0f ? minOffset - 5000 : minOffset;

        scroller.fling(
                0,
                getTopAndBottomOffset(), // curr
                0,
                Math.round(velocityY), // velocity.
                0,
                0, // x
                flingMinOffset,
                maxOffset); // y

        // computeScrollOffset is false when the fling has no distance to travel, and the fling
        // then ends at once through onFlingFinished with false returned.
        if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(coordinatorLayout, layout, minOffset);
            ViewCompat.postOnAnimation(layout, flingRunnable);
            return true;
        } else {
            onFlingFinished(coordinatorLayout, layout);
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(
            CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // Shortcut since we're being dragged
        if (ev.getAction() == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isBeingDragged = false;
                if (this.scroller != null) {
                    // A new touch stops a running fling so the header stays under the finger.
                    this.scroller.abortAnimation();
                }
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                // Tracking starts only for touches inside a draggable header; other touches record
                // no pointer, so their moves cannot start a drag.
                if (canDragView(child) && parent.isPointInChildBounds(child, x, y)) {
                    lastTouchY = y;
                    activePointerId = ev.getPointerId(0);
                    ensureVelocityTracker();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId == INVALID_POINTER) {
                    break;
                }
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    break;
                }
                final int y1 = (int) ev.getY(activePointerIndex);
                int yDiff = Math.abs(y1 - lastTouchY);
                // Crossing the slop starts the drag and rebases lastTouchY, so onTouchEvent
                // scrolls only movement made after this point.
                if (yDiff > touchSlop) {
                    isBeingDragged = true;
                    lastTouchY = y1;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isBeingDragged = false;
                activePointerId = INVALID_POINTER;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            default: // fall out
        }
        // Every event feeds the tracker, including the down that just created it; after up or
        // cancel the tracker is null, so nothing is added.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        // Returning true makes the parent intercept, so later events of the gesture go to
        // onTouchEvent.
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(
            CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                // Returning false on a down outside the header, or when dragging is not allowed,
                // declines the gesture.
                if (!parent.isPointInChildBounds(child, x, y) || !canDragView(child)) {
                    return false;
                }
                lastTouchY = y;
                activePointerId = ev.getPointerId(0);
                ensureVelocityTracker();
                break;

            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }

                final int y0 = (int) ev.getY(activePointerIndex);
                // dy is positive when the finger moves up.
                int dy = lastTouchY - y0;

                if (!isBeingDragged) {
                    // Check if we need to start dragging
                    if (Math.abs(dy) > touchSlop) {
                        isBeingDragged = true;
                        // The slop distance is subtracted so the header does not jump: with a slop
                        // of 24, a first move of 30px scrolls 6px and -30 scrolls -6.
                        if (dy > 0) {
                            dy -= touchSlop;
                        } else {
                            dy += touchSlop;
                        }
                    }
                }

                if (isBeingDragged) {
                    // lastTouchY advances only while dragging, so small moves add up until the
                    // slop is crossed; the scroll that follows is clamped between getMaxDragOffset
                    // and 0.
                    lastTouchY = y0;
                    // We're being dragged so scroll the ABL
                    scrollBy(parent, child, dy, getMaxDragOffset(child), 0);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // The velocity read below comes from the last computeCurrentVelocity call, in
                    // pixels per second, and the fling may settle anywhere from -getScrollRange to
                    // 0.
                    velocityTracker.computeCurrentVelocity(1, 0.01f);
                    velocityTracker.computeCurrentVelocity(1000);
                    float yvel = velocityTracker.getYVelocity(activePointerId);
                    fling(parent, child, -getScrollRange(child), 0, yvel);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Up falls through to here, so both ending actions clear the drag flag, the
                // pointer and the tracker.
                isBeingDragged = false;
                activePointerId = INVALID_POINTER;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            default: // fall out
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        // Events not rejected above are reported as handled.
        return true;
    }

    /**
     * Per-frame fling step: it moves the header to the scroller's current y and reposts itself
     * until the scroller finishes, then calls onFlingFinished.
     */
    class FlingRunnable implements Runnable {
        private final CoordinatorLayout parent;
        private final V child;
        private ViewOffsetHelper offsetHelper;
        private int minOffset;

        FlingRunnable(CoordinatorLayout parent, V layout, int minOffset) {
            this.parent = parent;
            child = layout;
            this.minOffset = minOffset;
            createOffsetHelper(parent);
        }

        /**
         * Wraps the child whose behavior is AppBarLayout.ScrollingViewBehavior in a
         * ViewOffsetHelper; if several match the last one wins, and with none the overshoot is
         * dropped.
         */
        private void createOffsetHelper(CoordinatorLayout parent) {
            // Get all children
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View view = parent.getChildAt(i);

                // Children of a CoordinatorLayout carry its LayoutParams, which the cast depends
                // on.
                final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) view.getLayoutParams();

                final CoordinatorLayout.Behavior viewBehavior = lp.getBehavior();
                if (viewBehavior instanceof AppBarLayout.ScrollingViewBehavior) {
                    offsetHelper = new ViewOffsetHelper(view);
                }
            }
        }

        @Override
        public void run() {
            if (child != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    int currY = scroller.getCurrY();
                    // Past minOffset the header is pinned there and the excess goes to the
                    // sibling: minOffset -300 and currY -420 pass 120 to applyScrollDelta.
                    if (currY < 0 && currY < minOffset) {
                        applyScrollDelta(minOffset - currY);
                        scrollToOffset(parent, child, minOffset);
                    } else {
                        scrollToOffset(parent, child, currY);
                    }
                    // Reposting on the next animation frame continues the fling.
                    ViewCompat.postOnAnimation(child, this);
                } else {
                    onFlingFinished(parent, child);
                }
            }
        }

        private void applyScrollDelta(int deltaY) {
            if (offsetHelper != null) {
                // The helper's offset is set to the overshoot, not added to it.
                offsetHelper.setTopAndBottomOffset(deltaY);
            }
        }
    }
}
