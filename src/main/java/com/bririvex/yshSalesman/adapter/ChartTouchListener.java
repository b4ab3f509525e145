/*
 * Feeds every touch on the view to the chart's gesture detector and returns the detector's result
 * as consumed or not.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.MotionEvent;
import android.view.View;

class ChartTouchListener implements View.OnTouchListener {
    final ChartAdapter chart;

    ChartTouchListener(ChartAdapter chart) {
        this.chart = chart;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return chart.gestureDetector.onTouchEvent(event);
    }
}
