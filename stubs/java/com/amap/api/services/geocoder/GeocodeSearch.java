/*
 * Stand-in for the AMap search SDK's GeocodeSearch (the geocoding server can't be had here). It
 * answers forward and reverse lookups from the place list in PlaceList, nearest place first, and
 * reports on the main thread with the SDK's success code 1000. With no network the server can't be
 * reached: the SDK reports no result with its code 1804 (host unknown).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    /** The point is in AMap (GCJ-02) coordinates. */
    public static final String AMAP = "autonavi";

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_UNKNOWN_HOST = 1804;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code);

        void onGeocodeSearched(GeocodeResult geocodeResult, int code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    private boolean online() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Places whose name or address holds the query, or whose name the query holds. */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        for (PlaceList.Place place : PlaceList.PLACES) {
            boolean named = place.formatAddress().contains(query.locationName) || query.locationName.contains(place.name);
            if (named && (query.city == null || place.city.contains(query.city))) {
                found.add(new GeocodeAddress(new LatLonPoint(place.latitude, place.longitude), place.formatAddress()));
            }
        }
        final GeocodeResult result = online() ? new GeocodeResult(found) : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(result, result != null ? CODE_SUCCESS : CODE_UNKNOWN_HOST);
                }
            }
        });
    }

    /** The area and address of the nearest place, and every place within the query radius as POIs. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        double lat = query.point.getLatitude();
        double lng = query.point.getLongitude();
        List<PlaceList.Place> places = PlaceList.byDistance(lat, lng);
        List<PoiItem> pois = new ArrayList<>();
        for (PlaceList.Place place : places) {
            double distance = place.distanceTo(lat, lng);
            if (distance <= query.radius) {
                pois.add(new PoiItem(new LatLonPoint(place.latitude, place.longitude), place.name, place.street, (int) Math.round(distance)));
            }
        }
        PlaceList.Place nearest = places.get(0);
        final RegeocodeResult result = online() ? new RegeocodeResult(new RegeocodeAddress(nearest.formatAddress(),
                nearest.province, nearest.city, nearest.district, pois)) : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, result != null ? CODE_SUCCESS : CODE_UNKNOWN_HOST);
                }
            }
        });
    }
}
