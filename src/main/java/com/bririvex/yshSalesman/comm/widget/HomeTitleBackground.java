/*
 * A decorative view that paints a diagonal linear gradient over its whole area, then solid ovals
 * centred on its corners so that only parts of them fall inside the view. Two ovals are the size
 * of the view and sit on the top-left and bottom-right corners; a half-size oval sits on the
 * top-left corner. The colours and shapes are rebuilt from the measured size on every draw.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description:　首页标题背景
 */
public class HomeTitleBackground extends View {
	private Paint paint;

	public HomeTitleBackground (Context context)
	{
		this(context, null);
	}

	private void initPaint ()
	{
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	public HomeTitleBackground (Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public HomeTitleBackground (Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw (Canvas canvas)
	{
		super.onDraw(canvas);
        int start = Color.parseColor("#01B2FF");
        int end = Color.parseColor("#2292FF");
        int insideColor = Color.parseColor("#1A98FF");
        int outerColor = Color.parseColor("#3679FE");
		// The gradient runs from the bottom-left corner (start) to the top-right corner (end);
		// CLAMP holds the end colours beyond those points.
		LinearGradient linearGradient = new LinearGradient(0, getMeasuredHeight(), getMeasuredWidth(), 0,
                start,
                end,
				Shader.TileMode.CLAMP);
		RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
		paint.setShader(linearGradient);
		canvas.drawRect(rectF, paint);
		// The shader is cleared because, while one is set, the paint colour is ignored and the
		// ovals would be painted with the gradient.
		paint.setShader(null);
		paint.setColor(insideColor);
		// A full-size oval centred on the top-left corner, so only its lower-right quarter shows.
		// For 400×200 its bounds are -200,-100 to 200,100.
		rectF = new RectF(-getMeasuredWidth() / 2, -getMeasuredHeight() / 2, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
		canvas.drawOval(rectF, paint);
		rectF = new RectF(getMeasuredWidth() / 2, getMeasuredHeight() / 2, getMeasuredWidth() * 3 / 2, getMeasuredHeight() * 3 / 2);
		canvas.drawOval(rectF, paint);
		paint.setColor(outerColor);
		// Drawn last, this half-size oval sits inside the first one at the top-left corner, in a
		// second colour.
		rectF = new RectF(-getMeasuredWidth() / 4, -getMeasuredHeight() / 4, getMeasuredWidth() / 4, getMeasuredHeight() / 4);
		canvas.drawOval(rectF, paint);
	}
}
