/*
 * Stand-in for the AMap map SDK's MyLocationStyle (a map renderer that can't be had here): how the
 * device's location is shown and whether the camera follows it.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    /** Locate once and move the camera to the location. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    int myLocationType = LOCATION_TYPE_LOCATE;

    public MyLocationStyle myLocationIcon(BitmapDescriptor myLocationIcon) {
        return this;
    }

    public MyLocationStyle strokeColor(int strokeColor) {
        return this;
    }

    public MyLocationStyle strokeWidth(float strokeWidth) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int radiusFillColor) {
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
