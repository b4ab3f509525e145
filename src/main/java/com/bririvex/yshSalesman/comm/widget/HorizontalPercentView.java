/*
 * A horizontal progress bar: a fixed background colour with a gradient bar from the left edge
 * whose width is percent of the view width. setPercent stores the value and schedules a redraw.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.R;

/**
 * Description:　水平百分比线
 */
public class HorizontalPercentView extends View
{
	private Paint	paint;
	private int		percent	= 0;

	public HorizontalPercentView (Context context)
	{
		this(context, null);
	}

	private void initPaint ()
	{
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	public HorizontalPercentView (Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public HorizontalPercentView (Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw (Canvas canvas)
	{
		super.onDraw(canvas);
        int start = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int end = Color.parseColor("#99DEFF");
		canvas.drawColor(Color.parseColor("#EEEEEE"));
		// The gradient ends exactly at the bar's right edge, so the whole colour range always fits
		// the filled part. At 50 percent of 400 px it runs from 0 to 200.
		LinearGradient linearGradient = new LinearGradient(0, 0, (float) (getMeasuredWidth() * (percent / 100d)), 0, start, end, Shader.TileMode.MIRROR);
		paint.setShader(linearGradient);
		canvas.drawRect(0, 0, (float) (getMeasuredWidth() * (percent / 100d)), getMeasuredHeight(), paint);
	}

	public void setPercent (int percent)
	{
		this.percent = percent;
		postInvalidate();
	}
}
