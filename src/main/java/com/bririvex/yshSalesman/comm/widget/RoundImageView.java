/*
 * Image view that draws its drawable into an offscreen bitmap and masks it to a circle, rounded
 * rectangle or oval chosen by type. onDraw scales the drawable into a view-sized bitmap, applies
 * the mask from getDrawBitmap with DST_IN, and keeps the result in a weak cache. invalidate drops
 * the cache and recycles the mask, so every redraw request rebuilds both.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.lang.ref.WeakReference;

public class RoundImageView extends AppCompatImageView {
    private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private Paint paint = new Paint();
    /**
     * Weak, so the collector may reclaim the masked result; onDraw rebuilds it whenever get()
     * returns null.
     */
    private WeakReference<Bitmap> drawCache;
    private Bitmap cachedBitmap;
    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_ROUND = 2;
    private int type;
    private int roundBorderRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        type = TYPE_CIRCLE;
        roundBorderRadius = 10;
    }

    private Bitmap getDrawBitmap() {
        Bitmap bitmap = null;
        try {
            // The mask is opaque where the image should remain. If bitmap creation throws, for
            // example at zero width, the error is swallowed and null comes back, and onDraw skips
            // masking.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bitmapPaint.setColor(0xff000000);
            if (type == TYPE_CIRCLE) {
                // Uses the width alone for centre and radius; onMeasure makes circle views square,
                // so this matches the height.
                canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, bitmapPaint);
            } else if (type == TYPE_ROUND) {
                canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), roundBorderRadius, roundBorderRadius, bitmapPaint);
            } else if (type == 3) {
                canvas.drawOval(new RectF(0, 0, getWidth(), getHeight()), paint);
            }
        } catch (Throwable e) {
        }
        return bitmap;
    }

    public int getRoundBorderRadius() {
        return roundBorderRadius;
    }

    public int getType() {
        return type;
    }

    @Override
    public void invalidate() {
        // Both bitmaps depend on size, type and radius; the mask belongs to this view, so it is
        // recycled here.
        drawCache = null;
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        super.invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = drawCache == null ? null : drawCache.get();
        if (bitmap == null || bitmap.isRecycled()) {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                int drawableWidth = drawable.getIntrinsicWidth();
                int drawableHeight = drawable.getIntrinsicHeight();
                bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(bitmap);
                float scale = 1.0f;
                if (type == TYPE_CIRCLE) {
                    // Circle mode fits the shorter side to the view width: a 200x300 drawable in a
                    // 100 px view gets scale 0.5 and bounds 100x150. Bounds start at 0,0, so any
                    // overflow is cut off on the right or bottom.
                    scale = getWidth() * 1.0f / Math.min(drawableWidth, drawableHeight);
                } else if (type == TYPE_ROUND || type == 3) {
                    scale = Math.max(getWidth() * 1.0f / drawableWidth, getHeight() * 1.0f / drawableHeight);
                }
                drawable.setBounds(0, 0, (int) (scale * drawableWidth), (int) (scale * drawableHeight));
                drawable.draw(bitmapCanvas);
                if (cachedBitmap == null || cachedBitmap.isRecycled()) {
                    cachedBitmap = getDrawBitmap();
                }
                paint.reset();
                paint.setFilterBitmap(false);
                // DST_IN keeps the drawable's pixels only where the mask is opaque.
                paint.setXfermode(xfermode);
                if (cachedBitmap != null) bitmapCanvas.drawBitmap(cachedBitmap, 0, 0, paint);
                paint.setXfermode(null);
                canvas.drawBitmap(bitmap, 0, 0, null);
                // Caching happens only after a drawable was drawn; with no drawable, nothing is
                // drawn and the next frame tries again.
                drawCache = new WeakReference<>(bitmap);
            }
        } else {
            paint.setXfermode(null);
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Shrinks both dimensions to the smaller one, e.g. 120x80 becomes 80x80.
        if (type == TYPE_CIRCLE) {
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();
            int min = Math.min(w, h);
            setMeasuredDimension(min, min);
        }
    }

    public void setRoundBorderRadius(int roundBorderRadius) {
        // Only a changed value triggers invalidate, which rebuilds the mask.
        if (this.roundBorderRadius != roundBorderRadius) {
            this.roundBorderRadius = roundBorderRadius;
            invalidate();
        }
    }

    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            invalidate();
        }
    }
}
