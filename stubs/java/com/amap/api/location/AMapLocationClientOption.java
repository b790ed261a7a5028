/*
 * Stand-in for the AMap location SDK's AMapLocationClientOption (a device SDK that can't be had
 * here): how the client locates.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    boolean onceLocation;
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }
}
