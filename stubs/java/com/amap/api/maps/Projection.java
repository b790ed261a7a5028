/*
 * Stand-in for the AMap map SDK's Projection (a map renderer that can't be had here): turns a point
 * of the map view into coordinates, from the camera and the view's size, on a flat Web-Mercator
 * map of 256 px tiles (tilt and bearing are not drawn).
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /** The coordinates under a point of the map view (its centre is the camera's target). */
    public LatLng fromScreenLocation(Point point) {
        double world = 256 * Math.pow(2, camera.zoom);
        double x = (camera.target.longitude + 180) / 360 * world + point.x - width / 2f;
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world + point.y - height / 2f;
        double longitude = x / world * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(latitude, longitude);
    }
}
