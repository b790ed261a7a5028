/*
 * Stand-in for the AMap location SDK's AMapLocationClient (the device's location can't be had
 * here). The device's position is the setting amap.location.lat / amap.location.lng (System
 * properties); the names of the place come from the nearest entry of the geocoder's place list.
 * With no position set, the fix fails with error code 12. Each startLocation reports one fix on
 * the main thread.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** One fix per start whatever the option says (one-shot or not). */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String lat = System.getProperty("amap.location.lat");
        String lng = System.getProperty("amap.location.lng");
        if (lat == null || lng == null) {
            location.errorCode = 12;
            location.errorInfo = "定位失败: 没有设备位置 (amap.location.lat / amap.location.lng)";
            return location;
        }
        location.setLatitude(Double.parseDouble(lat));
        location.setLongitude(Double.parseDouble(lng));
        PlaceList.Place place = PlaceList.byDistance(location.getLatitude(), location.getLongitude()).get(0);
        location.province = place.province;
        location.city = place.city;
        location.district = place.district;
        location.poiName = place.name;
        location.address = place.formatAddress();
        location.cityCode = place.cityCode;
        location.adCode = place.adCode;
        return location;
    }
}
