/*
 * Embeds an AMap map view in the current web window and reports places back to the script through
 * the module context. openLocation reads its options through JsParamsUtil, then shows either one
 * point (type 0) or a pair of start and end markers. In point mode the map is centred on given
 * coordinates, on a place name found by forward geocoding, or on the device location. After each
 * finished camera move, the marker and circle are redrawn at the map centre and that centre is
 * reverse-geocoded. Results go to mModuleContext as JSON, and close() tears down the view, the map
 * and the location client.
 */
package com.zendetia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.LogUtil;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module called from script; each jsmethod_ gets its own context, but only the one passed to
 * openLocation is kept for callbacks.
 */
public class UIScrollLocation extends UZModule {

    private static final String TAG = "UIScrollLocation" ;
    /**
     * Container inserted into the web window; it is non-null only while a view is open, which
     * close() and the show and hide methods test.
     */
    private MainLayout mMainView;
    /**
     * Inflated layout holding the MapView; addChildViews attaches it to each new mMainView.
     */
    private View mLocationView;
    private MapView mapView;
    /**
     * Context of the latest openLocation call; every geocoding and reverse-geocoding result is
     * sent to it.
     */
    private UZModuleContext mModuleContext;
    /**
     * Circle radius in metres, used for every circle drawn around a marker; with 0 the location
     * listener draws no circle.
     */
    private int radius = 0;//定位半径

    private double latitude = 0.0;//纬度
    private double longitude = 0.0;//经度
    private String name = null;//主要地址
    private String address = null;//详细地址

    /**
     * 0 selects the single-point view and any other value the start/end route view.
     */
    private int type = 0;
    private double startLatitude = 0.0;//起点纬度
    private double startLongitude = 0.0;//起点经度
    private double endLatitude = 0.0;//终点纬度
    private double endLongitude = 0.0;

    /**
     * Reads options from the module context; it is set in jsmethod_openLocation before init()
     * needs it.
     */
    private JsParamsUtil mJsParamsUtil;

    public UIScrollLocation(UZWebView webView) {
        super(webView);
    }

    /**
     * close() runs first, so any previous view, map and location client are destroyed and
     * mMainView is null by the time the check below runs.
     */
    public void jsmethod_openLocation(UZModuleContext moduleContext) {
        mModuleContext = moduleContext;

        mJsParamsUtil = JsParamsUtil.getInstance();
        close();
        if (mMainView != null) {
            mMainView.setVisibility(View.VISIBLE);
        } else {
            init();
        }
    }

    /**
     * Hide and show only toggle visibility; the map and any location client keep running.
     */
    public void jsmethod_hide(UZModuleContext moduleContext) {
        if (mMainView != null) {
            mMainView.setVisibility(View.GONE);
        }
    }

    public void jsmethod_show(UZModuleContext moduleContext) {
        if (mMainView != null) {
            mMainView.setVisibility(View.VISIBLE);
        }
    }

    public void jsmethod_close(UZModuleContext moduleContext) {
        close();
    }

    /**
     * The map must exist before either insert method runs, since both draw on aMap right away.
     */
    private void init() {
        initView();

        type = mJsParamsUtil.type(mModuleContext);

        if (type == 0) {
            insertView();
        } else {
            insertRouteView();
        }
    }

    private void initView() {
        initMapView();
    }

    /**
     * 初始化地图界面
     */
    private void initMapView() {

        // Inflated without a parent; addChildViews attaches it later.
        mLocationView = this.mContext.getLayoutInflater().inflate(R.layout.view_scroll_location, null);
        mapView = (MapView) mLocationView.findViewById(R.id.mapView);
        // The MapView needs onCreate before getMap gives a usable map, and onResume so that it
        // renders; close() ends this with onDestroy.
        mapView.onCreate(new Bundle());
        aMap = mapView.getMap();
        mapView.onResume();
    }

    /**
     * Picks one of three starting points: positive latitude and longitude, otherwise a non-blank
     * name, otherwise the device location.
     */
    private void insertView() {
        mMainView = new MainLayout(context());
        mMainView.setBackgroundColor(Color.TRANSPARENT);

        addChildViews();
        String fixedOn = mJsParamsUtil.fixedOn(mModuleContext);
        boolean fixed = mJsParamsUtil.fixed(mModuleContext);

        radius = mJsParamsUtil.radius(mModuleContext);

        latitude = mJsParamsUtil.latitude(mModuleContext);
        longitude = mJsParamsUtil.longitude(mModuleContext);

        name = mJsParamsUtil.name(mModuleContext);
        address = mJsParamsUtil.address(mModuleContext);

        // Inserted with the size and position from mainLayout(); fixedOn and fixed are passed
        // through unchanged.
        insertViewToCurWindow(mMainView, mainLayout(), fixedOn, fixed, true);

        // A click listener makes the container clickable, so taps on it are consumed and do not
        // reach views below it.
        mMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Created before any branch, because both the name lookup here and the reverse lookups
        // after camera moves use it.
        geocodeSearch = new GeocodeSearch(context());
        geocodeSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);

        // Both values must be above zero, so a latitude of -33.9, for example, counts as not given
        // and the name or the device location is used instead.
        if (latitude > 0 && longitude > 0) {

            // Only this branch and setUpMap install this listener; after a successful name lookup,
            // panning does not trigger reverse geocoding.
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    LatLng latLng = getMapCenterPoint();
                    getAddressByLatlng(latLng);
                }
            });

            Bitmap mMarkerIcon = BitmapFactory.decodeResource(context().getResources(), R.drawable.gps_point);//标记图片
            LatLng latLng = new LatLng(latitude, longitude);
            // Centres on the given point with zoom 30, tilt 30 and bearing 30.
            changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 30, 30, 30)));
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(mMarkerIcon)));

            // Circle of radius metres around the given point; a stroke width of 0 leaves only the
            // fill visible.
            aMap.addCircle(new CircleOptions().center(latLng).radius(radius).strokeColor(context().getResources().getColor(R.color.location_color)).fillColor(context().getResources().getColor(R.color.location_color)).strokeWidth(0f));

        } else {

            if (!CommonUtil.isBlank(name)) {

                // Looks up the name with no city limit; the answer arrives in onGeocodeSearched,
                // which centres on the match or falls back to the device location.
                GeocodeQuery query = new GeocodeQuery(name, null);
                geocodeSearch.getFromLocationNameAsyn(query);

            } else {

                // initLocation must run first, because setUpMap uses the mlocationClient and
                // mLocationOption that it creates.
                initLocation();
                setUpMap();
            }
        }
    }

    /**
     * Route mode reads the same options plus start and end coordinates, but installs no camera
     * listener and starts neither location nor geocoding.
     */
    private void insertRouteView() {
        mMainView = new MainLayout(context());
        mMainView.setBackgroundColor(Color.TRANSPARENT);
        addChildViews();

        String fixedOn = mJsParamsUtil.fixedOn(mModuleContext);
        boolean fixed = mJsParamsUtil.fixed(mModuleContext);
        radius = mJsParamsUtil.radius(mModuleContext);
        latitude = mJsParamsUtil.latitude(mModuleContext);
        longitude = mJsParamsUtil.longitude(mModuleContext);

        startLatitude = mJsParamsUtil.startLatitude(mModuleContext);
        startLongitude = mJsParamsUtil.startLongitude(mModuleContext);
        endLatitude = mJsParamsUtil.endLatitude(mModuleContext);
        endLongitude = mJsParamsUtil.endLongitude(mModuleContext);

        name = mJsParamsUtil.name(mModuleContext);
        address = mJsParamsUtil.address(mModuleContext);
        insertViewToCurWindow(mMainView, mainLayout(), fixedOn, fixed, true);
        mMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        LatLng startLatLng = new LatLng(startLatitude, startLongitude);

        LatLng endLatLng = new LatLng(endLatitude, endLongitude);
        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(startLatLng, 30, 30, 30)));
        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(endLatLng, 30, 30, 30)));

        Bitmap mMarkerIcon = BitmapFactory.decodeResource(context().getResources(), R.drawable.gps_point);//标记图片
        aMap.addMarker(new MarkerOptions().position(startLatLng).icon(BitmapDescriptorFactory.fromBitmap(mMarkerIcon)));
        aMap.addMarker(new MarkerOptions().position(endLatLng).icon(BitmapDescriptorFactory.fromBitmap(mMarkerIcon)));

        // This last camera move wins, so the view ends on the end point at zoom 15, whatever the
        // two changeCamera calls above set.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(endLatLng, 15f, 30, 30)));
    }

    /**
     * Clears any children from the new container, then adds the shared map layout.
     */
    private void addChildViews() {
        mMainView.removeAllViewsInLayout();
        mMainView.addView(mLocationView);
    }

    /**
     * The view gets width and height from the options and is placed with a left margin of x and a
     * top margin of y; the right and bottom margins stay 0.
     */
    private RelativeLayout.LayoutParams mainLayout() {
        int width = mJsParamsUtil.w(mModuleContext, this.context());
        int height = mJsParamsUtil.h(mModuleContext, this.context());
        int x = mJsParamsUtil.x(mModuleContext);
        int y = mJsParamsUtil.y(mModuleContext);
        Log.i(TAG, "mainLayout: " + width + " " + height + " " + x + " " + y);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(x, y, 0, 0);
        return params;
    }

    /**
     * Does nothing when no view is open; otherwise it removes the container, destroys the map and
     * stops the location client through deactivate.
     */
    private void close() {
        if (mMainView != null) {
            removeViewFromCurWindow(mMainView);
            mMainView = null;
            mapView.onDestroy();
            // deactivate checks for a null client, so this call is also made after route or
            // coordinate mode, where no client was created.
            locationSource.deactivate();
        }
    }

    //以下是高德地图调用方法
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created by initLocation; stopped, destroyed and set to null by deactivate.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Map taken from the MapView in initMapView; every overlay and camera call goes through it.
     */
    private AMap aMap;
    /**
     * Created in insertView; its answers come back through onGeocodeSearched and
     * onRegeocodeSearched.
     */
    private GeocodeSearch geocodeSearch;

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {

        // Same handler as in the coordinate branch: each finished move reverse-geocodes the new
        // map centre.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng latLng = getMapCenterPoint();
                getAddressByLatlng(latLng);
            }
        });

        // The map hands this source a listener in activate, and the location callback uses that
        // listener to draw the location dot.
        aMap.setLocationSource(locationSource);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setScaleControlsEnabled(false);//地图显示的比例尺
        aMap.getUiSettings().setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_CENTER);
        // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // With setOnceLocation(true) applied and the client started again, it reports a single fix
        // rather than continuous updates.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);

        mlocationClient.startLocation();

        // zoomTo(15) runs while both zoom limits are 15, and the limits are reset only after it.
        aMap.setMinZoomLevel(15f);
        aMap.setMaxZoomLevel(15f);

        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        aMap.resetMinMaxZoomPreference();
        setupLocationStyle();
    }


    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(context().getResources().getColor(android.R.color.transparent));
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(context().getResources().getColor(R.color.transparent));
        // 将自定义的 myLocationStyle 对象添加到地图上
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // Applies the custom dot icon, with a transparent accuracy circle, to the location layer.
        aMap.setMyLocationStyle(myLocationStyle);
    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(this.context());
        // Client and option are created anew on every call, with locationListener receiving the
        // fixes.
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(locationListener);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // Starts in the default mode; setUpMap then switches to a single fix and starts the client
        // again.
        mlocationClient.startLocation();
    }

    /**
     * 画圆
     *
     * @param latlng 圆心
     * @param r 半径，单位为米
     */
    public void addPolylinescircle(LatLng latlng, int r) {
        // Approximates a circle of r metres with 360 points, one degree apart.
        PolylineOptions polylineOptions = new PolylineOptions();
        //抽象一个圆
        double dpi = 2 * Math.PI / 360;
        //弧度 360°为2·π弧度
        for (int i = 0; i < 360; i++) {
            // dpi is radians per degree, about 0.01745, so i = 90 gives pi/2.
            double radian = i * dpi;
            // Offsets are in metres: at i = 90 with r = 500, X is about 0 and Y is 500.
            double X = Math.cos(radian) * r;
            //X轴   点
            double Y = Math.sin(radian) * r;
            //Y轴   点
            double jd = latlng.longitude + X / (6371000.79 * Math.cos(latlng.latitude * Math.PI / 180) * Math.PI / 180);
            //经度
            double wd = latlng.latitude + Y / 111194.94043265983;
            //纬度

            LatLng latLng = new LatLng(wd, jd);
            // Metres become degrees. 111194.94 is metres per degree of latitude, which is
            // 6371000.79 times pi/180, and the longitude divisor shrinks by cos(latitude). For
            // example, Y = 500 adds about 0.0045 degrees of latitude.
            polylineOptions.add(latLng);
        }

        // Drawn 10 wide, dotted and with a gradient; aMap.clear() in getAddressByLatlng removes it
        // on the next camera move.
        aMap.addPolyline(polylineOptions.width(10).useGradient(true).setDottedLine(true));

    }


    /**
     * 定位结果回调函数
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        // Receives fixes from the client started in initLocation and setUpMap.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            //获取定位信息
            StringBuffer buffer = new StringBuffer();
            buffer.append(amapLocation.getErrorCode() + "");
            Log.i(TAG, "onLocationChanged: " + buffer.toString());
            // An error code of 0 means a successful fix; any other code is only logged above.
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // mListener was set by LocationSource.activate once setUpMap enabled the location
                // layer.
                mListener.onLocationChanged(amapLocation);// 显示系统箭头
                // A new circle is added for each fix, and nothing here removes earlier ones.
                if (radius > 0) {

                    LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    aMap.addCircle(new CircleOptions().center(latLng).radius(radius).strokeColor(context().getResources().getColor(R.color.location_color)).fillColor(context().getResources().getColor(R.color.location_color)).strokeWidth(0f));
                }

            }
        }
    };

    /**
     * 定位  过程 的监听
     */
    LocationSource locationSource = new LocationSource() {

        // Called by the map when the my-location layer is enabled; the listener is kept so that
        // fixes can be forwarded to it.
        @Override
        public void activate(OnLocationChangedListener listener) {
            mListener = listener;
        }

        // Called when the layer is turned off and by close(): the location client is stopped
        // and destroyed.
        @Override
        public void deactivate() {
            mListener = null;
            if (mlocationClient != null) {
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
            }
            // Set to null so that a later initLocation creates a fresh client.
            mlocationClient = null;
        }
    };

    /**
     * 地图中心点不动，相机移动时的 中心点经纬度
     */
    @SuppressWarnings("deprecation")
    public LatLng getMapCenterPoint() {
        // Converts the MapView's centre pixel into a LatLng.
        Point point = new Point();
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();
        // Adds half the width and height to the view's x and y. For example, left 0, right 1080,
        // top 0, bottom 1920 and x, y of 0 give the point (540, 960).
        int x = (int) (mapView.getX() + (right - left) / 2);
        int y = (int) (mapView.getY() + (bottom - top) / 2);
        point.set(x, y);
        // fromScreenLocation maps that pixel to coordinates using the current camera.
        return aMap.getProjection().fromScreenLocation(point);
    }

    /**
     * 地图移动，改变地图的 LatLng值
     */
    private void changeCamera(CameraUpdate update) {
        // Moves the camera at once, without animation.
        aMap.moveCamera(update);
    }

    /**
     * Handles both kinds of search for the module, and both send their results to mModuleContext.
     */
    GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
            // A failed search (any code but 1000) has no result and sends nothing.
            if (code != 1000) {
                return;
            }

            // Reached only with code 1000, where the result carries an address.
            RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();

            // substring(0) returns the same string; addressName is only logged.
            String addressName = address.getFormatAddress().substring(0);

            List<PoiItem> poiItems = address.getPois();

            // Only the first POI near the point is reported; with none, only a log line is
            // written.
            if (poiItems.size() > 0) {

                PoiItem mPoiItem = poiItems.get(0);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", mPoiItem.getTitle());
                    jsonObject.put("address", mPoiItem.getSnippet());
                    jsonObject.put("latitude", String.valueOf(mPoiItem.getLatLonPoint().getLatitude()));
                    jsonObject.put("longitude", String.valueOf(mPoiItem.getLatLonPoint().getLongitude()));
                    jsonObject.put("province", address.getProvince());
                    jsonObject.put("city", address.getCity());
                    jsonObject.put("district", address.getDistrict());

                    // A result whose first POI title equals this fixed string is not sent to the
                    // script, though it is still logged below.
                    if (!mPoiItem.getTitle().equals("景山公园")) {
                        // Sends the POI's title, snippet and coordinates (as strings), along with
                        // the province, city and district of the reverse-geocoded address.
                        mModuleContext.success(jsonObject, false);
                    }

                    LogUtil.i(TAG, "onRegeocodeSearched: " + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            LogUtil.i(TAG, "onRegeocodeSearched: Address" + addressName);
        }

        // Result of the forward lookup of the name started in insertView.
        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
            // Any code but 1000 is a failed search, which falls back to the device location as an
            // empty result does.
            if (code == 1000) {
                // 解析result获取坐标信息
                if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                        geocodeResult.getGeocodeAddressList().size() > 0) {
                    // Only the first match is used.
                    GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                    if (address != null) {
                        LogUtil.i(TAG, "onGeocodeSearched: 经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
                                + address.getFormatAddress());

                        // Overwrites the fields with the found position, so the marker, the circle
                        // and the JSON all use it.
                        longitude = address.getLatLonPoint().getLongitude();
                        latitude = address.getLatLonPoint().getLatitude();

                        Bitmap mMarkerIcon = BitmapFactory.decodeResource(context().getResources(), R.drawable.gps_point);

                        LatLng latLng = new LatLng(latitude, longitude);
                        // Zoom 15 here, unlike zoom 30 in the coordinate branch of insertView.
                        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 30, 30)));
                        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
                        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(mMarkerIcon)));

                        aMap.addCircle(new CircleOptions().center(latLng).radius(radius).strokeColor(context().getResources().getColor(R.color.location_color)).fillColor(context().getResources().getColor(R.color.location_color)).strokeWidth(0f));

                        // Coordinates are sent as numbers here, while onRegeocodeSearched sends
                        // strings; name is the text that was looked up, not the matched place.
                        JSONObject addressJsonObject = new JSONObject();
                        try {
                            addressJsonObject.put("name", name);
                            addressJsonObject.put("address", address.getFormatAddress());
                            addressJsonObject.put("longitude", longitude);
                            addressJsonObject.put("latitude", latitude);
                            mModuleContext.success(addressJsonObject, false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Falls back to the device location, the same as the no-name path in
                        // insertView.
                        initLocation();
                        setUpMap();
                    }
                } else {
                    initLocation();
                    setUpMap();
                }
            } else {
                initLocation();
                setUpMap();
            }
        }
    };

    /**
     * Called after each finished camera move; it redraws the overlays at the new centre and asks
     * for that centre's address.
     */
    private void getAddressByLatlng(LatLng latLng) {

        Bitmap mMarkerIcon = BitmapFactory.decodeResource(context().getResources(), R.drawable.gps_point);//标记图片
        LatLng mLatLng = new LatLng(latLng.latitude, latLng.longitude);
        // clear() removes every overlay, so exactly one marker and one circle remain after each
        // move.
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(mLatLng).icon(BitmapDescriptorFactory.fromBitmap(mMarkerIcon)));
        aMap.addCircle(new CircleOptions().center(mLatLng).radius(radius).strokeColor(context().getResources().getColor(R.color.location_color)).fillColor(context().getResources().getColor(R.color.location_color)).strokeWidth(0f));

        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Searches within 100 metres of the point in AMap coordinates; the answer arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }
}
