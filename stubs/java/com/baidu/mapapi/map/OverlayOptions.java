package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's OverlayOptions: what BaiduMap.addOverlay is given. Markers are
 * the only overlays here.
 */
public abstract class OverlayOptions {
}
