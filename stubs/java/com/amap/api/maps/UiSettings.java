/*
 * Stand-in for the AMap map SDK's UiSettings (a map renderer that can't be had here): which map
 * controls show; nothing is drawn here.
 */
package com.amap.api.maps;

public class UiSettings {

    boolean myLocationButtonEnabled;
    boolean scaleControlsEnabled = true;
    int zoomPosition = AMapOptions.ZOOM_POSITION_RIGHT_CENTER;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }
}
