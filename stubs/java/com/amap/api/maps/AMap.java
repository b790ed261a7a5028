/*
 * Stand-in for the AMap map SDK's AMap (a map renderer that can't be had here). It keeps the camera
 * and the markers and circles added, draws nothing, and tells the camera listener of each
 * move (onCameraChange at once, onCameraChangeFinish once the moves of the moment are done, on the
 * main thread). Enabling the location layer activates the LocationSource; in LOCATION_TYPE_LOCATE
 * the camera moves to each location the source hands over.
 */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    /** Locate once and move the camera to the location. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();

    // Tian'anmen, Beijing, until something moves the camera.
    private CameraPosition camera = new CameraPosition(new LatLng(39.908823, 116.397470), 10, 0, 0);
    private float minZoom = MIN_ZOOM;
    private float maxZoom = MAX_ZOOM;
    private OnCameraChangeListener cameraChangeListener;
    private boolean cameraStopPending;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private Location myLocation;

    private final Runnable cameraStop = new Runnable() {
        @Override
        public void run() {
            cameraStopPending = false;
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChangeFinish(camera);
            }
        }
    };

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
            if (myLocationType == LOCATION_TYPE_LOCATE) {
                LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
                moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing)));
            }
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    /** The map view was destroyed: a pending camera stop and later moves reach no listener. */
    void destroy() {
        handler.removeCallbacks(cameraStop);
        cameraChangeListener = null;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(camera);
        float zoom = Math.min(maxZoom, Math.max(minZoom, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
        if (!cameraStopPending) {
            cameraStopPending = true;
            handler.post(cameraStop);
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = Math.min(MAX_ZOOM, Math.max(MIN_ZOOM, zoom));
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = Math.min(MAX_ZOOM, Math.max(MIN_ZOOM, zoom));
    }

    public void resetMinMaxZoomPreference() {
        minZoom = MIN_ZOOM;
        maxZoom = MAX_ZOOM;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options);
    }

    /** Removes every marker and circle. */
    public void clear() {
        markers.clear();
        circles.clear();
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Circle> getCircles() {
        return circles;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** As in the real SDK, enabling the layer activates the location source and disabling deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource != null && enabled != myLocationEnabled) {
            if (enabled) {
                locationSource.activate(myLocationListener);
            } else {
                locationSource.deactivate();
            }
        }
        myLocationEnabled = enabled;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationType = style.getMyLocationType();
    }

    /** The last location the location source handed over, or null. */
    public Location getMyLocation() {
        return myLocation;
    }
}
