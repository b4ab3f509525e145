package com.bririvex.yshSalesman.core.activity.workTable;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * Reverse geocoding of the map centre: the city found there becomes the current city, whose
 * customers are then loaded as markers. A failed lookup keeps the current city.
 */
class GeocodeResultListener implements OnGetGeoCoderResultListener {
    final CustomerMapActivity activity;

    GeocodeResultListener(CustomerMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        activity.changeCity(result.getAddressDetail().city);
    }
}
