package com.bririvex.yshSalesman.comm.widget.columnarChartView;

/**
 * ColumnarChartView 最大值回调
 */
public interface OnCalculateMaxIntegerFinishListener {
    /**
     * 两项数值的最大刻度值
     *
     * @param maxInteger 最大刻度值
     */
    void onOverallMaxCalculated(int maxInteger);
    /**
     * 第一项数值的最大刻度值
     *
     * @param maxInteger 最大刻度值
     */
    void onFirstMaxCalculated(int maxInteger);
    /**
     * 第二项数值的最大刻度值
     *
     * @param maxInteger 最大刻度值
     */
    void onSecondMaxCalculated(int maxInteger);
}
