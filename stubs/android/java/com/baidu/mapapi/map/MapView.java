package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapView: a plain view with no map tiles. It draws a grid, the
 * markers added to its BaiduMap at their points and the device location, and a drag pans the map
 * (reported to the map's status listener as a gesture).
 */
public class MapView extends View {

    private BaiduMap map;
    private boolean zoomControlsShown = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    private float dragX;
    private float dragY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        if (map == null) {
            map = new BaiduMap(this);
        }
        return map;
    }

    /**
     * In this stub the zoom controls are only a text label of the rounded zoom level at the bottom
     * left, where the Baidu SDK shows zoom-in and zoom-out buttons.
     */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
        invalidate();
    }

    /**
     * Does nothing in this stub, nor does onPause, while the Baidu SDK needs both called from the
     * activity's lifecycle to resume and pause the map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only ends a drag here, where the Baidu SDK's onDestroy releases the map.
     */
    public void onDestroy() {
        dragging = false;
    }

    /** Pixels per degree of longitude at the given zoom level (256-pixel tiles). */
    private static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360.0;
    }

    private float screenX(LatLng point, MapStatus status) {
        double scale = pixelsPerDegree(status.zoom);
        return (float) (getWidth() / 2.0 + (point.longitude - status.target.longitude) * scale) + dragX;
    }

    private float screenY(LatLng point, MapStatus status) {
        double scale = pixelsPerDegree(status.zoom) / Math.cos(Math.toRadians(status.target.latitude));
        return (float) (getHeight() / 2.0 - (point.latitude - status.target.latitude) * scale) + dragY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xffeef0e6);
        paint.setColor(0xffd8dccb);
        paint.setStrokeWidth(1);
        int step = Math.max(1, Math.round(64 * getResources().getDisplayMetrics().density));
        for (int x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (int y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        if (map == null) {
            return;
        }
        MapStatus status = map.getMapStatus();
        for (Overlay overlay : map.getOverlays()) {
            if (!(overlay instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlay;
            if (marker.getPosition() == null) {
                continue;
            }
            float x = screenX(marker.getPosition(), status);
            float y = screenY(marker.getPosition(), status) - marker.getYOffset();
            Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (bitmap != null) {
                // a marker outside the view is not drawn (the test canvas cannot draw a bitmap wholly outside it)
                if (x + bitmap.getWidth() / 2f < 0 || x - bitmap.getWidth() / 2f > getWidth() || y < 0 || y - bitmap.getHeight() > getHeight()) {
                    continue;
                }
                canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, 8, paint);
            }
        }
        MyLocationData location = map.getLocationData();
        if (map.isMyLocationEnabled() && location != null) {
            LatLng point = new LatLng(location.latitude, location.longitude);
            float x = screenX(point, status);
            float y = screenY(point, status);
            paint.setColor(0x403f8ef0);
            float metresPerPixel = (float) (111320 / pixelsPerDegree(status.zoom));
            canvas.drawCircle(x, y, Math.max(12, location.accuracy / metresPerPixel), paint);
            paint.setColor(0xff3f8ef0);
            canvas.drawCircle(x, y, 10, paint);
        }
        if (zoomControlsShown) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(14 * getResources().getDisplayMetrics().density);
            canvas.drawText("Lv " + Math.round(status.zoom), 16, getHeight() - 16, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) {
            return super.onTouchEvent(event);
        }
        // Only a one-finger drag is handled, as a pan; other pointer actions go to View, so the
        // pinch zoom the Baidu map supports does not change the zoom here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    dragX = event.getX() - downX;
                    dragY = event.getY() - downY;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return true;
                }
                dragging = false;
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                dragX = 0;
                dragY = 0;
                if (dx == 0 && dy == 0) {
                    performClick();
                    return true;
                }
                MapStatus status = map.getMapStatus();
                double scale = pixelsPerDegree(status.zoom);
                LatLng target = new LatLng(
                        status.target.latitude + dy * Math.cos(Math.toRadians(status.target.latitude)) / scale,
                        status.target.longitude - dx / scale);
                map.changeStatus(new MapStatus(target, status.zoom), BaiduMap.OnMapStatusChangeListener.REASON_GESTURE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
