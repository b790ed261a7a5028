/*
 * Stand-in for the AMap map SDK's MyLocationStyle (a map renderer that can't be had here): how the
 * device's location is shown and whether the camera follows it.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    /** Locate once and move the camera to the location. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    BitmapDescriptor myLocationIcon;
    int strokeColor;
    float strokeWidth;
    int radiusFillColor;
    int myLocationType = LOCATION_TYPE_LOCATE;

    public MyLocationStyle myLocationIcon(BitmapDescriptor myLocationIcon) {
        this.myLocationIcon = myLocationIcon;
        return this;
    }

    public MyLocationStyle strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public MyLocationStyle strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public MyLocationStyle radiusFillColor(int radiusFillColor) {
        this.radiusFillColor = radiusFillColor;
        return this;
    }

    public MyLocationStyle myLocationType(int myLocationType) {
        this.myLocationType = myLocationType;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
