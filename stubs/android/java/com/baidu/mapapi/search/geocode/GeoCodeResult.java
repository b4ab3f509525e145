package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's GeoCodeResult, the result of forward geocoding; this
 * stand-in makes none, the type is part of the listener.
 */
public class GeoCodeResult extends SearchResult {
}
