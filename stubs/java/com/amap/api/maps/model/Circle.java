/*
 * Stand-in for the AMap map SDK's Circle (a map renderer that can't be had here): a circle on the
 * map.
 */
package com.amap.api.maps.model;

public class Circle {

    private final LatLng center;
    private final double radius;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
