/*
 * Draws a white wave over the masked image of RoundImageView. onMeasure records the size, derives
 * wave width, centre line and amplitude, and starts two repeating animators whose listeners
 * receive this view. getPath builds the filled wave from those values and waveOffset, and onDraw
 * paints it after rotating the canvas.
 */
package com.bririvex.yshSalesman.comm.widget;

import com.bririvex.yshSalesman.R;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

public class LoadingView extends RoundImageView {
    private int viewWidth;
    int viewHeight;
    private int waveWidth;
    private int waveAmplitude = 35;
    private int centerY;
    private Paint paint2;
    float waveOffset = 0;
    private ValueAnimator va;
    private ValueAnimator waterAlpha;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        setImageResource(R.mipmap.ic_loading);
        paint2 = new Paint();
        paint2.setColor(0xffffffff);
        paint2.setStyle(Paint.Style.FILL);
    }

    //获取Path
    private Path getPath() {
        // Five quadratic segments, each half the view width, start three half-widths left of the
        // view so the curve still spans it when shifted by waveOffset. Control points alternate
        // above and below the centre line through waveY. For width 200 and height 100: half-width
        // 100, the curve ends at x=200 plus the offset, and control points sit at y=40, then 60.
        Path path = new Path();
        int halfQuarterWidth = waveWidth / 2;
        path.moveTo(-halfQuarterWidth * 3, centerY);
        for (int i = -3; i < 2; i++) {
            path.quadTo(i * halfQuarterWidth + (halfQuarterWidth / 2) + waveOffset, waveY(i), (i * halfQuarterWidth) + halfQuarterWidth + waveOffset, centerY);
        }
        path.lineTo(viewWidth, viewHeight);
        path.lineTo(0, viewHeight);
        path.close();
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rotating 180 degrees about the centre moves the fill, which getPath closes toward the
        // bottom edge, into the top half; the image drawn by super.onDraw is not rotated.
        canvas.rotate(180, viewWidth / 2, viewHeight / 2);
        canvas.drawPath(getPath(), paint2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        waveWidth = viewWidth;
        centerY = viewHeight / 2;
        waveAmplitude = viewHeight / 10;
        // Runs on every measure pass, and each call restarts the two infinitely repeating
        // animators.
        startAnimations();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // va stays null until the first measure, so a view attached earlier waits for onMeasure to
        // start the animators.
        if (va != null) {
            startAnimations();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimations();
        super.onDetachedFromWindow();
    }

    private void stopAnimations() {
        if (va != null) {
            va.cancel();
        }
        if (waterAlpha != null) {
            waterAlpha.cancel();
        }
    }

    public void startAnimations() {
        stopAnimations();
        va = ValueAnimator.ofFloat(0, viewHeight);
        LinearInterpolator lin = new LinearInterpolator();
        va.setInterpolator(lin);
        va.addUpdateListener(new LoadingViewAngleListener(this));
        va.setDuration(500);
        va.setRepeatCount(ValueAnimator.INFINITE);
        va.start();
        // Integer arithmetic: a height of 100 runs from 150 down to 66.
        waterAlpha = ValueAnimator.ofInt(viewHeight * 3 / 2, viewHeight / 3 * 2);
        waterAlpha.setInterpolator(new LinearInterpolator());
        waterAlpha.addUpdateListener(new LoadingViewAlphaListener(this));
        waterAlpha.setRepeatCount(ValueAnimator.INFINITE);
        waterAlpha.setDuration(5000);
        waterAlpha.start();
    }

    private int waveY(int i) {
        if (i % 2 == 0) {
            return centerY + waveAmplitude;
        } else {
            return centerY - waveAmplitude;
        }
    }
}
