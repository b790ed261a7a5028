/*
 * Stand-in for the AMap map SDK's AMapOptions (a map renderer that can't be had here): where the
 * zoom buttons sit.
 */
package com.amap.api.maps;

public class AMapOptions {

    public static final int ZOOM_POSITION_RIGHT_CENTER = 1;
}
