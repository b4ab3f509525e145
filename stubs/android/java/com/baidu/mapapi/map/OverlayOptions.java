package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's OverlayOptions: the description of an overlay to add.
 */
public abstract class OverlayOptions {

    abstract Overlay createOverlay(BaiduMap map);
}
