/*
 * Stand-in for the AMap map SDK's LatLng (a map renderer that can't be had here): a point in AMap
 * (GCJ-02) coordinates.
 */
package com.amap.api.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
