/*
 * Stand-in for the AMap map SDK's UiSettings (a map renderer that can't be had here): which map
 * controls show; nothing is drawn here.
 */
package com.amap.api.maps;

public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setZoomPosition(int position) {
    }
}
