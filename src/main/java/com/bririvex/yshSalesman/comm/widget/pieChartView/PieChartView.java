/*
 * Draws a ring chart: first a pale background circle, then one arc per item, laid end to end, each
 * scaled by an animation fraction. Passing a list to setChartDataArrayList stores it and starts an
 * ObjectAnimator that moves animPercent from 0 to 1 over one second. Each animation step goes
 * through setAnimPercent, which asks for a redraw, so onDraw grows all the arcs together. Item
 * values are used directly as degrees of sweep.
 */
package com.bririvex.yshSalesman.comm.widget.pieChartView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;

import java.util.ArrayList;

/**
 * 环形饼状图，各区块按数值依次绘制，带展开动画
 */
public class PieChartView extends View {

    //环形厚度
    private int strokeWidth;
    //画笔
    private Paint paint;
    //图表数据
    private ArrayList<ChartItem> chartItems = new ArrayList<>();
    private int color;
    /**
     * Animation fraction from 0 to 1; it stays 0 until data is set, so until then only the
     * background circle is drawn.
     */
    private float animPercent;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        color = Color.parseColor("#D7ECFF");
        strokeWidth = DisplayUtils.dp2px(getContext(), 16.0F);
    }

    private void startAnimation() {
        // 通过属性名 "animPercent" 驱动 setAnimPercent
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "animPercent", new float[]{0f, 1f});
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘图样式，空心圆环
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.BUTT);
        // The radius is a quarter of the smaller side; for example, a 400x300 view gives 75, with
        // the centre at (133, 150) after the translate below.
        int radius = Math.min(getWidth() / 4, getHeight() / 4);//半径
        canvas.save();
        canvas.translate(getMeasuredWidth() / 3, getMeasuredHeight() >> 1);//移动画布
        //先画背景圆
        canvas.drawCircle(0, 0, radius, paint);
        for (int i = 0; i < chartItems.size(); i++) {
            //区块的起点，为之前所有区块数值之和
            double startFrom = 0;
            // The start angle is the sum of all earlier values. For values 90 and 180, the second
            // arc starts at 90; at animPercent 0.5 it is drawn from 45 with a sweep of 90.
            for (int j = 0; j < i; j++) {
                startFrom += chartItems.get(j).getValue();
            }
            //区块实际数值
            ChartItem chartItem = chartItems.get(i);
            double offset = chartItem.getValue();
            // Items whose value is zero are skipped.
            if (offset != 0) {
                //区块实际颜色
                paint.setColor(chartItem.getColor());
                // Angles follow the Canvas convention: 0 is the three o'clock position and sweeps
                // run clockwise.
                canvas.drawArc(-radius, -radius, radius, radius, (float) (startFrom * animPercent), (float) (offset * animPercent), false, paint);
            }
        }
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY, and falls back to the
        // suggested minimum only when the spec is UNSPECIFIED.
        int widthSpecSize = getSuggestedMinimumWidth();//不能小于这个尺寸
        int heightSpecSize = getSuggestedMinimumHeight();
        setMeasuredDimension(getDefaultSize(widthSpecSize, widthMeasureSpec),
                getDefaultSize(heightSpecSize, heightMeasureSpec));
    }

    public void setAnimPercent(float animPercent) {
        this.animPercent = animPercent;
        postInvalidate();
    }

    /**
     * 设置饼状图数据
     */
    public void setChartDataArrayList(ArrayList<ChartItem> chartItems) {
        // A null list is ignored, which keeps the current data and does not restart the animation.
        if (chartItems != null) {
            this.chartItems = chartItems;
            startAnimation();
        }
    }

    /**
     * 数据结构
     */
    public static class ChartItem {
        private int color;//区块颜色
        private double value;//区块所对应的实际数值

        public double getValue() {
            return value;
        }

        public int getColor() {
            return color;
        }
    }

}
