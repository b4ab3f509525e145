/*
 * Custom view that paints one white rounded rectangle with a soft drop shadow, inset from its
 * edges. All three constructors funnel into the same paint setup, and no attributes are read.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.netease.nim.uikit.R;

public class TurnoverStatisticsTitleCardView extends View{

    /**
     * One anti-aliased paint is reused across draws; its color and shadow are reset on every
     * onDraw.
     */
    private Paint paint;

    public TurnoverStatisticsTitleCardView(Context context) {
        this(context,null);
    }

    public TurnoverStatisticsTitleCardView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TurnoverStatisticsTitleCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // shadow layers are only drawn with software rendering
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        int radius = DisplayUtils.dp2px(getContext(), 16);
        int shadowColor = Color.parseColor("#202291FF");
        // The shadow blur is 16 dp, offset right and down by an eighth of that in whole pixels: a
        // 48 px radius gives a 6 px offset.
        paint.setShadowLayer(radius, radius / 8, radius / 8, shadowColor);

        int padding = DisplayUtils.dp2px(getContext(), 16);
        // Measured size is used, so the card fills the view minus a 16 dp inset on each side, the
        // same as the blur radius.
        RectF rectF = new RectF(padding, padding, getMeasuredWidth() - padding, getMeasuredHeight() - padding);
        int round = DisplayUtils.dp2px(getContext(),4);
        canvas.drawRoundRect(rectF,round,round,paint);
    }
}
