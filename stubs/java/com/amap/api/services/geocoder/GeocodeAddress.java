/*
 * Stand-in for the AMap search SDK's GeocodeAddress (a cloud SDK that can't be had here): one
 * place a name lookup found.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {

    private final LatLonPoint point;
    private final String formatAddress;

    GeocodeAddress(LatLonPoint point, String formatAddress) {
        this.point = point;
        this.formatAddress = formatAddress;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
