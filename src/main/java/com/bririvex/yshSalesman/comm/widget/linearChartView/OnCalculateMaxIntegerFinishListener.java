/*
 * Receives the rounded axis maximum whenever the chart recomputes it from new data.
 */
package com.bririvex.yshSalesman.comm.widget.linearChartView;

public interface OnCalculateMaxIntegerFinishListener {
    void onCalculateMaxIntegerFinish(int max);
}
