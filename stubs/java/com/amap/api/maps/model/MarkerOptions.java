/*
 * Stand-in for the AMap map SDK's MarkerOptions (a map renderer that can't be had here): a marker
 * to add to the map.
 */
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
