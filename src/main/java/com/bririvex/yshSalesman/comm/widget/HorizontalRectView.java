/*
 * A horizontal bar drawn over a fixed background colour, with its colour read from the view's
 * styleable attributes and its width set to percent of the view width. setPercent stores the value
 * and schedules a redraw.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bririvex.yshSalesman.R;

/**
 * Description:　水平柱状图
 */
public class HorizontalRectView extends View {
	private Paint	paint;
	private int		percent		= 0;
	private int		barColor;

	public HorizontalRectView (Context context)
	{
		this(context, null);
	}

	private void initPaint ()
	{
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	public HorizontalRectView (Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public HorizontalRectView (Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HorizontalRectView);
		// Reads index 0 of the styleable and falls back to blue when the attribute is absent. The
		// TypedArray is recycled right after.
		barColor = ta.getColor(0, Color.BLUE);
		ta.recycle();
		initPaint();
	}

	@Override
	protected void onDraw (Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.drawColor(Color.parseColor("#EEEEEE"));
		paint.setColor(barColor);
		// The width scales linearly: percent 30 on a 200 px view fills 60 px.
		canvas.drawRect(0, 0, (float) (getMeasuredWidth() * (percent / 100d)), getMeasuredHeight(), paint);
	}

	public void setPercent (int percent)
	{
		this.percent = percent;
		postInvalidate();
	}
}
