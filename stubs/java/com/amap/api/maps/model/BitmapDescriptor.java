/*
 * Stand-in for the AMap map SDK's BitmapDescriptor (a map renderer that can't be had here): the
 * image of a marker, kept but not drawn.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
