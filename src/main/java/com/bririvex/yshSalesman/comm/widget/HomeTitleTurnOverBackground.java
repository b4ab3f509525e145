/*
 * Fills the view with the colorWhite resource, then paints a pentagon in the card background
 * colour that covers everything except a triangle cut from the top-right corner. The Path object
 * is reused and reset on each draw.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.R;

/**
 * Description:　首页标题翻牌子背景
 */
public class HomeTitleTurnOverBackground extends View {
	private Paint paint;
	private Path path;

	public HomeTitleTurnOverBackground (Context context)
	{
		this(context, null);
	}

	private void initPaint ()
	{
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
	}

	public HomeTitleTurnOverBackground (Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public HomeTitleTurnOverBackground (Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	@Override
	protected void onDraw (Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.drawColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
		path.reset();
		path.moveTo(0, 0);
		// The cut runs 3/5 of the height along both the top and right edges. For 500×100 it goes
		// from (440,0) to (500,60).
		path.lineTo(getMeasuredWidth() - getMeasuredHeight() * 3 / 5, 0);
		path.lineTo(getMeasuredWidth(), getMeasuredHeight() * 3 / 5);
		path.lineTo(getMeasuredWidth(), getMeasuredHeight());
		path.lineTo(0, getMeasuredHeight());
		path.close();
		int color = ContextCompat.getColor(getContext(), R.color.colorCardBackground);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		canvas.drawPath(path, paint);
	}
}
