/*
 * Stand-in for the AMap search SDK's GeocodeQuery (a cloud SDK that can't be had here): a place
 * name to look up, optionally within a city (null for anywhere).
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
