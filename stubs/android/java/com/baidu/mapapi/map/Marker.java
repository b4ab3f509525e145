package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Marker: an image pinned to a point of the map.
 */
public final class Marker extends Overlay {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final int yOffset;
    private final String title;

    Marker(LatLng position, BitmapDescriptor icon, int yOffset, String title) {
        this.position = position;
        this.icon = icon;
        this.yOffset = yOffset;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public int getYOffset() {
        return yOffset;
    }
}
