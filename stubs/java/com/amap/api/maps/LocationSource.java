/*
 * Stand-in for the AMap map SDK's LocationSource (a map renderer that can't be had here): what
 * feeds the device's location to the map once the map's location layer is enabled.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
