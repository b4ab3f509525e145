/*
 * Draws a round clock-in button whose colour, pulsing rings and label come from a state code
 * between 0 and 6. onMeasure sets the base radius to a third of the width. onDraw moves the origin
 * to the centre and calls drawRings, then drawLabel. startAnimation runs an ObjectAnimator on
 * animPercent whose setter posts a redraw, so every frame re-reads the state and the current time;
 * detaching cancels the animator and attaching resumes it.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import java.util.Calendar;

public class PunchClockView extends View {

    /**
     * Codes outside 0 to 6 draw nothing. setState stores the code without requesting a redraw, so
     * the change appears on the next draw.
     */
    private int state = 0;//0表示不能打卡,1表示定位,2表示上班打卡,3表示迟到打卡,4表示外勤打卡,5表示下班打卡,6表示更新打卡
    private String idleColor = "#A9B0BD";
    private String activeColor = "#2291FF";
    private String warningColor = "#FFA90F";
    private int viewWidth; // 完整的宽
    private int viewHeight; // 完整的高
    private int ringGap;
    private int radius; // 基准半径
    private Paint circlePaint; // 绘制圆环的画笔
    /**
     * Opacity factor for the outer rings, driven between 0 and 0.2 by startAnimation.
     */
    private float animPercent;
    private boolean pulsing;
    private Paint textPaint;
    private Rect textBounds;
    private ObjectAnimator pulseAnimator;

    public PunchClockView(Context context) {
        this(context, null);
    }

    private void drawRings(Canvas canvas) {
        //绘制圆圈
        pulsing = true;
        String color = null;
        switch (state) {
            case 0:
                color = idleColor;
                pulsing = false;
                break;
            case 1:
                color = idleColor;
                pulsing = false;
                break;
            case 2:
                color = activeColor;
                break;
            case 3:
                color = warningColor;
                break;
            case 4:
                color = idleColor;
                break;
            case 5:
                color = activeColor;
                break;
            case 6:
                color = activeColor;
                break;
        }
        // An unknown code leaves color null, so neither the rings nor the core circle are drawn.
        if (TextUtils.isEmpty(color)) return;
        circlePaint.setColor(Color.parseColor(color));
        //绘制多个圆圈
        if (pulsing) {
            for (int i = 1; i < 4; i++) {
                int radius = this.radius + i * ringGap;
                // Alpha is animPercent times 255, at most 0.2 * 255 = 51. With a base radius of
                // 100 and a ringGap of 30, the rings have radii 130, 160 and 190, and the opaque
                // core is painted over their centres afterwards.
                circlePaint.setAlpha((int) (animPercent * 255));
                canvas.drawCircle(0, 0, radius, circlePaint);
            }
        }
        // Restores full opacity so the core circle never takes the animated alpha.
        circlePaint.setAlpha(255);
        canvas.drawCircle(0, 0, this.radius, circlePaint);
    }

    private void initPaints() {
        circlePaint = new Paint();
        circlePaint.setStrokeCap(Paint.Cap.ROUND); //圆角
        circlePaint.setAntiAlias(true); // 抗锯齿
        circlePaint.setStrokeWidth(5); // 画笔宽度
        circlePaint.setStyle(Paint.Style.FILL); //画笔样式为填充

        textPaint = new Paint(); // 文本画笔
        textPaint.setStrokeCap(Paint.Cap.ROUND); //圆角
        textPaint.setAntiAlias(true); // 抗锯齿
        textPaint.setStrokeWidth(5); // 画笔宽度
        textPaint.setStyle(Paint.Style.FILL); // 填充
        textPaint.setColor(Color.WHITE);

        ringGap = dp2px(getContext(), 10);
        textBounds = new Rect();
    }

    public int getState() {
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.translate(viewWidth / 2, viewHeight / 2); // 将坐标原点移到视图中心
        drawRings(canvas);

        //绘制文字
        drawLabel(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 宽度
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // E.g. a width of 300 gives a base radius of 100.
        radius = viewWidth / 3;
    }

    public void setAnimPercent(float animPercent) {
        this.animPercent = animPercent;
        // The animator calls this each frame through the "animPercent" property name;
        // postInvalidate queues the redraw that repaints the rings and the time.
        postInvalidate();
    }

    public void setState(int state) {
        this.state = state;
    }

    public PunchClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PunchClockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    public PunchClockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }


    private void drawLabel(Canvas canvas) {
        String label = null;
        switch (state) {
            case 0:
                label = "不能打卡";
                break;
            case 1:
                label = "正在定位中";
                break;
            case 2:
                label = "上班打卡";
                break;
            case 3:
                label = "迟到打卡";
                break;
            case 4:
                label = "外勤打卡";
                break;
            case 5:
                label = "下班打卡";
                break;
            case 6:
                label = "更新打卡";
                break;
        }
        if (TextUtils.isEmpty(label))
            return;

        int labelHeight, labelWidth;
        textPaint.setTextSize(sp2px(getContext(), 16));
        // textBounds is shared, so the label's size is copied into locals before the time is
        // measured into the same rect.
        textPaint.getTextBounds(label, 0, label.length(), textBounds);
        labelHeight = textBounds.height();
        labelWidth = textBounds.width();

        //绘制时间
        Calendar calendar = Calendar.getInstance();
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        int s = calendar.get(Calendar.SECOND);
        int timeHeight, timeWidth;
        textPaint.setTextSize(sp2px(getContext(), 12));
        // Fields are not zero-padded, so 9:05:07 prints as "9:5:7" and the width is re-measured on
        // each draw.
        String time = h + ":" + m + ":" + s;
        textPaint.getTextBounds(time, 0, time.length(), textBounds);
        timeHeight = textBounds.height();
        timeWidth = textBounds.width();

        // The time measurement left the paint at 12sp, so 16sp is set again before the label is
        // drawn.
        textPaint.setTextSize(sp2px(getContext(), 16));
        // Each line is centred horizontally by half its width. The label baseline sits one
        // time-height above labelHeight / 2, and the time baseline one time-height below it.
        canvas.drawText(label, -labelWidth / 2, labelHeight / 2 - timeHeight, textPaint);
        textPaint.setTextSize(sp2px(getContext(), 12));
        canvas.drawText(time, -timeWidth / 2, labelHeight / 2 + timeHeight, textPaint);
    }

    public void startAnimation() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        // Keyframes 0, 0.2, 0 fade the rings in and out in each 3-second cycle; cancelling the
        // previous animator first leaves a single one running.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "animPercent", 0f, 0.2f, 0f);
        pulseAnimator = objectAnimator;
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pulseAnimator != null && !pulseAnimator.isStarted()) {
            pulseAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    private int sp2px(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

}
