package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's ReverseGeoCodeResult: what is known of a point (its city).
 */
public class ReverseGeoCodeResult extends SearchResult {

    private final AddressComponent addressDetail;

    ReverseGeoCodeResult(AddressComponent addressDetail, ERRORNO error) {
        this.addressDetail = addressDetail;
        this.error = error;
    }

    /** Null when the point is not found. */
    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent {
        public String city;
    }
}
