/*
 * Stand-in for the AMap map SDK's Polyline (a map renderer that can't be had here): a line on the
 * map.
 */
package com.amap.api.maps.model;

public class Polyline {

    public Polyline(PolylineOptions options) {
    }
}
