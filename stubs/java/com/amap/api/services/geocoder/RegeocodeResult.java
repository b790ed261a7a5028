/*
 * Stand-in for the AMap search SDK's RegeocodeResult (a cloud SDK that can't be had here): the
 * answer to a point lookup.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
