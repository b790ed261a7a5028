/*
 * Stand-in for the AMap location SDK's AMapLocationListener (a device SDK that can't be had here).
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
