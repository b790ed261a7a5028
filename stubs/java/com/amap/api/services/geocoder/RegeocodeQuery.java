/*
 * Stand-in for the AMap search SDK's RegeocodeQuery (a cloud SDK that can't be had here): a point
 * to look up, the radius in metres to find POIs in; the points here are
 * always AMap coordinates, so the coordinate type changes nothing.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint point;
    final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
