/*
 * Stand-in for the AMap location SDK's AMapLocation (a device SDK that can't be had here): a fix
 * with the names of where it is, or an error code (non-zero) and text.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    int errorCode;
    String errorInfo = "success";
    String province = "";
    String city = "";
    String district = "";
    String poiName = "";
    String address = "";
    String cityCode = "";
    String adCode = "";

    AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
