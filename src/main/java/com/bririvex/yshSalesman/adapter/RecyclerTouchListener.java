/*
 * Passes every touch event on the attached view to the owning adapter's gestureDetector and
 * returns the detector's result as whether the touch was consumed.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.MotionEvent;
import android.view.View;

class RecyclerTouchListener implements View.OnTouchListener {

    final ColumnarChartAdapter owner;

    RecyclerTouchListener(ColumnarChartAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return owner.gestureDetector.onTouchEvent(event);
    }
}
