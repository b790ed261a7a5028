/*
 * Stand-in for the AMap map SDK's BitmapDescriptor (a map renderer that can't be had here): the
 * image of a marker, not drawn here.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
    }
}
