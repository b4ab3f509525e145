package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's MapStatusUpdate: a change of map status to apply.
 */
public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
