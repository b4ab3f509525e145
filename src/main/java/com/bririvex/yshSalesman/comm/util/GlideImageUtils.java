package com.bririvex.yshSalesman.comm.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.R;

/**
 * Image loading through Glide, and round letter avatars drawn for people without a picture.
 * Views in lists are reused, so every show call sets or clears the grey filter.
 */
public class GlideImageUtils {
    private static class GlideImageUtilsHolder {
        private static final GlideImageUtils INSTANCE = new GlideImageUtils();
    }

    public static GlideImageUtils newInstance() {
        return GlideImageUtilsHolder.INSTANCE;
    }

    /**
     * A full address as given; a path (a voucher, "/files/...") under the server's /shop address,
     * as the picture preview (ImagePreviewFragment) loads it.
     */
    private static String address(String url) {
        return url != null && url.startsWith("/") ? "http://203.0.113.10/shop" + url : url;
    }

    /**
     * Loads url into the view, showing placeholderId while loading and errorId when the load
     * fails or the url is empty.
     */
    public static void loadImage(Context context, String url, int placeholderId, int errorId, ImageView imageView) {
        imageView.clearColorFilter();
        Glide.with(context)
                .load(address(url))
                .apply(new RequestOptions().placeholder(placeholderId).error(errorId))
                .into(imageView);
    }

    public void showImageView(Context context, String url, int placeholderId, int errorId, ImageView imageView) {
        loadImage(context, url, placeholderId, errorId, imageView);
    }

    /**
     * Loads url with no placeholder; a failed load leaves the view empty.
     */
    public void showImageView(Context context, ImageView imageView, String url) {
        imageView.clearColorFilter();
        Glide.with(context).load(address(url)).into(imageView);
    }

    /**
     * Loads url, showing the given drawable (usually a letter avatar) while loading and when the
     * url is empty or fails.
     */
    public void showImageView(Context context, ImageView imageView, String url, Drawable defaultDrawable) {
        imageView.clearColorFilter();
        load(context, imageView, url, defaultDrawable);
    }

    /**
     * Same as showImageView, but the picture is shown in greyscale.
     */
    public void showGrayImageView(Context context, ImageView imageView, String url, Drawable defaultDrawable) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        load(context, imageView, url, defaultDrawable);
    }

    private void load(Context context, ImageView imageView, String url, Drawable defaultDrawable) {
        Glide.with(context)
                .load(address(url))
                .apply(new RequestOptions().placeholder(defaultDrawable).error(defaultDrawable).fallback(defaultDrawable))
                .into(imageView);
    }

    /**
     * A round avatar in the primary colour with the text (usually the first character of a
     * name) in white at its centre.
     */
    public Drawable getViewDrawable(Context context, String text) {
        return getViewDrawable(context, text, ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * A round avatar in the given colour with the text in white at its centre.
     */
    public Drawable getViewDrawable(Context context, String text, int color) {
        int size = DisplayUtils.dp2px(context, 40);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);

        if (text != null && text.length() > 0) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(size * 0.45f);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = size / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, size / 2f, baseline, paint);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
