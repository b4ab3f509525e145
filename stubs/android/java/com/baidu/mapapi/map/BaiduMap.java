package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap: the state of one MapView (centre and zoom, zoom
 * bounds, the device location and the overlays as given). Status changes are reported to the
 * OnMapStatusChangeListener on the main thread, as the real map does after its animation.
 */
public class BaiduMap {

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    // The map opens on central Beijing at level 12, as the real one does.
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private float maxZoom = 21;
    private float minZoom = 4;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private OnMapStatusChangeListener statusListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.postInvalidate();
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        status = new MapStatus(status.target, clampZoom(status.zoom));
        view.postInvalidate();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.postInvalidate();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** Moves to the update's target and zoom (kept within the zoom bounds). */
    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus to = new MapStatus(update.status.target != null ? update.status.target : status.target,
                clampZoom(Float.isNaN(update.status.zoom) ? status.zoom : update.status.zoom));
        handler.post(new Runnable() {
            @Override
            public void run() {
                changeStatus(to, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
            }
        });
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlay.map = this;
        overlays.add(overlay);
        view.postInvalidate();
        return overlay;
    }

    public void removeOverLays(List<Overlay> list) {
        for (Overlay overlay : list) {
            overlays.remove(overlay);
            overlay.map = null;
        }
        view.postInvalidate();
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        view.postInvalidate();
    }

    List<Overlay> getOverlays() {
        return overlays;
    }

    /** Applies a new status and tells the listener: start, change, finish. */
    void changeStatus(MapStatus to, int reason) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, reason);
        }
        status = to;
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    private float clampZoom(float zoom) {
        return Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
