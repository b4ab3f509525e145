/*
 * Draws a rank label such as "No.5" on a slanted tag with rounded corners. The constructor
 * converts sizes from dp and sets up the paints with AppApplication's typeface. onMeasure sizes
 * the view from the text unless the spec is EXACTLY, and onDraw rebuilds the outline from the
 * measured size each time. setRank changes the text and requests both a layout and a redraw.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.netease.nim.uikit.R;

public class RankView extends View {

    private String rankText = "";

    /**
     * cornerRadius sets the curved ends, the extra width and the text's left inset; padding sets
     * the extra height and the baseline offset.
     */
    private int backgroundColor, textColor, textSize, cornerRadius, padding;
    private Paint backgroundPaint, textPaint;

    public RankView(Context context) {
        this(context, null);
    }

    public RankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Path backgroundPath;

    public RankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPath = new Path();
        textSize = DisplayUtils.dp2px(context, 13);
        textColor = ContextCompat.getColor(context, R.color.colorWhite);
        backgroundColor = ContextCompat.getColor(context, R.color.colorPrimary);
        cornerRadius = DisplayUtils.dp2px(context, 8);
        padding = DisplayUtils.dp2px(context, 6);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTypeface(AppApplication.getTypeface());
    }

    private int measureHeight(int heightMeasureSpec) {
        int height;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Any mode other than EXACTLY, AT_MOST included, sizes to the text: its bounds height plus
        // padding above and below, e.g. 26 + 2 * 12 = 50.
        if (mode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            Rect rect = new Rect();
            textPaint.getTextBounds(rankText, 0, rankText.length(), rect);
            height = rect.height() + padding * 2;
        }
        return height;
    }

    private int measureWidth(int widthMeasureSpec) {
        int width;
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            Rect rect = new Rect();
            textPaint.getTextBounds(rankText, 0, rankText.length(), rect);
            // Text width plus one cornerRadius on each side, room for the slanted ends.
            width = rect.width() + cornerRadius * 2;
        }
        return width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        backgroundPaint.setColor(backgroundColor);
        backgroundPath.reset();
        // The outline begins cornerRadius in from the top-left and runs to the right edge with a
        // curved corner. It then slants inward to finish cornerRadius short of the right at the
        // bottom, and the left side mirrors this. The halves are integer: cornerRadius 16 and
        // padding 12 give 8 and 6.
        backgroundPath.moveTo(cornerRadius, 0);
        backgroundPath.lineTo(getMeasuredWidth() - cornerRadius / 2, 0);
        backgroundPath.quadTo(getMeasuredWidth(), 0, getMeasuredWidth(), cornerRadius / 2);
        backgroundPath.lineTo(getMeasuredWidth() - cornerRadius / 2, getMeasuredHeight() - padding / 2);
        backgroundPath.quadTo(getMeasuredWidth() - cornerRadius + padding / 2, getMeasuredHeight(), getMeasuredWidth() - cornerRadius, getMeasuredHeight());
        backgroundPath.lineTo(cornerRadius / 2, getMeasuredHeight());
        backgroundPath.quadTo(0, getMeasuredHeight(), 0, getMeasuredHeight() - cornerRadius / 2);
        backgroundPath.lineTo(cornerRadius - cornerRadius / 2, padding / 2);
        backgroundPath.quadTo(cornerRadius - padding / 2, 0, cornerRadius, 0);
        backgroundPath.close();
        canvas.drawPath(backgroundPath, backgroundPaint);
        // For a height of 50 and padding of 12, the baseline falls at y=38.
        canvas.drawText(rankText, cornerRadius, getMeasuredHeight() - padding, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public void setRank(int rank) {
        if (rank != 0) {
            // Both branches produce "No." followed by the number, so 0 shows as "No.0".
            this.rankText = "No." + rank;
        } else this.rankText = "No." + 0;
        // The measured size depends on the text, so a new layout is needed as well as a redraw.
        requestLayout();
        invalidate();
    }
}
