/*
 * Stand-in for the AMap location SDK's AMapLocationClientOption (a device SDK that can't be had
 * here): how the client locates.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public void setOnceLocation(boolean onceLocation) {
    }

    public void setLocationMode(AMapLocationMode locationMode) {
    }
}
