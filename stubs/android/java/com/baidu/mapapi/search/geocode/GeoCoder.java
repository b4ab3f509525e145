package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's GeoCoder, without network: reverse geocoding knows only the
 * city named by the location setting (stub.location, see LocationSetting), for points within
 * 50 km of that location; for other points, or when the setting names no city, the result is
 * RESULT_NOT_FOUND. Results reach the listener on the main thread.
 */
public class GeoCoder {

    private static final double CITY_RADIUS_METRES = 50000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.getLocation() == null) {
            return false;
        }
        LatLng point = option.getLocation();
        LocationSetting setting = LocationSetting.read();
        final ReverseGeoCodeResult result;
        if (setting.getCity() != null
                && setting.distanceTo(point.latitude, point.longitude) <= CITY_RADIUS_METRES) {
            ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
            detail.city = setting.getCity();
            result = new ReverseGeoCodeResult(detail, SearchResult.ERRORNO.NO_ERROR);
        } else {
            result = new ReverseGeoCodeResult(null, SearchResult.ERRORNO.RESULT_NOT_FOUND);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
