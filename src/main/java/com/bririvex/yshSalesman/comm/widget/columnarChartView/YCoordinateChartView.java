/*
 * Companion view that draws only Y-axis value labels for the bar chart: rowCount labels from
 * maxInteger down to 0, evenly spaced over its height minus a 32dp bottom strip. setMaxInteger and
 * setMode store their value and request a redraw, and onDraw then lays out the labels.
 */
package com.bririvex.yshSalesman.comm.widget.columnarChartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.netease.nim.uikit.R;

/**
 * 柱状图（Y轴坐标）
 *
 */
public class YCoordinateChartView extends View {
    //单位数值显示模式
    private int mode = 0;
    //y轴行数
    private int rowCount = 6;
    //Y轴最大刻度值
    private int maxInteger;
    //底部预留高度
    private int axisHeight;
    //画笔
    private Paint paint;

    public YCoordinateChartView(Context context) {
        this(context, null);
    }

    public YCoordinateChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YCoordinateChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint = new Paint();
        // 32dp matches the label strip ColumnarChartView reserves, so with equal view heights
        // these labels sit roughly on its grid lines and axis.
        axisHeight = DisplayUtils.dp2px(getContext(), 32);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawYAxisLabels(canvas);
    }

    /**
     * 设置Y轴最大数值
     */
    public void setMaxInteger(int maxInteger) {
        this.maxInteger = maxInteger;
        postInvalidate();
    }

    /**
     * 设置单位位置模式
     */
    public void setMode(int mode) {
        this.mode = mode;
        postInvalidate();
    }

    /**
     * 绘制Y轴坐标
     */
    private void drawYAxisLabels(Canvas canvas) {
        int measuredHeight = getMeasuredHeight();
        int drawWidth = measuredHeight - axisHeight;
        // E.g. a 632px height minus 32dp (96px at density 3) leaves 536px, split into 6 bands of
        // 89px.
        int drawSpaceHeight = drawWidth / rowCount;
        Rect rect = new Rect();
        paint.setAntiAlias(true);
        paint.setTextSize(DisplayUtils.dp2px(getContext(), 12));
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorTextHint));
        canvas.save();
        for (int index = 0; index < rowCount; index++) {
            // The translate runs before drawing, so the first label sits one band below the top.
            canvas.translate(0, drawSpaceHeight);
            // Labels step down in integer steps of maxInteger / 5; 40 gives 40, 32, 24, 16, 8, 0,
            // and a maxInteger left at 0 makes every label 0.
            String scale = String.valueOf((rowCount - 1 - index) * maxInteger / (rowCount - 1));
            paint.getTextBounds(scale, 0, scale.length(), rect);
            int textHeight = rect.height();
            int textWidth = rect.width();
            // A baseline at half the text height centres the text on its band line; mode 0 aligns
            // left, and other modes align right with a gap of a tenth of the text width.
            if (mode == 0) {
                canvas.drawText(scale, 0, textHeight / 2, paint);
            } else {
                canvas.drawText(scale, (float) getMeasuredWidth() - (float)(textWidth * 1.1), textHeight / 2, paint);
            }
        }
        canvas.restore();
    }
}
