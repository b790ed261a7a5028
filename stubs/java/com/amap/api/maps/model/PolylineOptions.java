/*
 * Stand-in for the AMap map SDK's PolylineOptions (a map renderer that can't be had here): a line
 * through points to add to the map.
 */
package com.amap.api.maps.model;

public class PolylineOptions {

    public PolylineOptions add(LatLng point) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions useGradient(boolean useGradient) {
        return this;
    }

    public PolylineOptions setDottedLine(boolean dottedLine) {
        return this;
    }
}
