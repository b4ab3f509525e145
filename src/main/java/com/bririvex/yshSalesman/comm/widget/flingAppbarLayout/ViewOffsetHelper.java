package com.bririvex.yshSalesman.comm.widget.flingAppbarLayout;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Moves a view vertically by an offset from the top it was laid out at, and keeps that offset
 * across layout passes.
 */
class ViewOffsetHelper {
    private final View view;
    private int layoutTop;
    private int offsetTop;

    ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Records the top given by the last layout pass, which the offset is measured from.
     */
    void onViewLayout() {
        layoutTop = view.getTop();
    }

    void applyOffsets() {
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
    }

    /**
     * Returns whether the offset changed.
     */
    boolean setTopAndBottomOffset(int offset) {
        if (offsetTop != offset) {
            offsetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    int getTopAndBottomOffset() {
        return offsetTop;
    }
}
