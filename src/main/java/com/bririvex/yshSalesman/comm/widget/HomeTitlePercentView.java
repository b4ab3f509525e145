/*
 * A circular progress ring. onDraw strokes a full base circle and then, in the yellow colour, an
 * arc that starts at the top and runs clockwise in proportion to percent. setPercent stores the
 * value and requests a redraw through postInvalidate, which may be called from any thread.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.netease.nim.uikit.R;

/**
 * Description:　首页标题百分比
 */
public class HomeTitlePercentView extends View {
	private Paint paint;
	private int percent = 0;

	public HomeTitlePercentView (Context context)
	{
		this(context, null);
	}

	private void initPaint ()
	{
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	public HomeTitlePercentView (Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public HomeTitlePercentView (Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	@Override
	protected void onDraw (Canvas canvas)
	{
		super.onDraw(canvas);
        int progressColor= ContextCompat.getColor(getContext(), R.color.colorYellow);
        int darkColor = Color.parseColor("#D7ECFF");
		// The radius comes from the shorter side. Both shapes are inset by half the stroke so the
		// 6 dp stroke stays inside the view.
		int radius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2;
		int strokeWidth = DisplayUtils.dp2px(getContext(), 6);
		paint.setColor(darkColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setStrokeCap(Paint.Cap.ROUND);
		canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius - strokeWidth / 2, paint);
		paint.setColor(progressColor);
		// The sweep starts at -90 degrees, the top of the circle. percent 25 gives (int)(0.25 ×
		// 360) = 90 degrees.
		canvas.drawArc(getMeasuredWidth() / 2 - radius + strokeWidth / 2,
				getMeasuredHeight() / 2 - radius + strokeWidth / 2,
				getMeasuredWidth() / 2 + radius - strokeWidth / 2,
				getMeasuredHeight() / 2 + radius - strokeWidth / 2,
				-90, (int) (percent / 100d * 360), false, paint);
	}

	public void setPercent (int percent)
	{
		this.percent = percent;
		postInvalidate();
	}
}
