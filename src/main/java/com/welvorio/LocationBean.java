/*
 * Holds a destination's display name and its coordinates as strings, fixed at construction.
 * MapNavigationUtil pastes these strings into its navigation URIs.
 */
package com.welvorio;

/**
 * 导航目的地
 */
public class LocationBean {

    private String name;
    private String latitude;
    private String longitude;

    public LocationBean(String name, String latitude, String longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
