/*
 * Stand-in for the AMap map SDK's CircleOptions (a map renderer that can't be had here): a circle to
 * add to the map, radius in metres.
 */
package com.amap.api.maps.model;

public class CircleOptions {

    LatLng center;
    double radius;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeColor(int strokeColor) {
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        return this;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        return this;
    }
}
