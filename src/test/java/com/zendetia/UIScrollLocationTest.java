/*
 * Tests UIScrollLocation's openLocation, hide, show and close, called directly on the module
 * inside a Robolectric activity. page() wraps the parameters in a UZModuleContext whose results
 * are added to the results list, so each test reads the places sent, in order, and only after
 * idle() has run the main looper. Type 0 shows one place, found from coordinates, a name or the
 * device position, with a marker and a circle, and reports its address on open and after each
 * camera move. Other types mark a start and an end and report nothing. The device position comes
 * from the amap.location system properties, which are cleared after every test.
 */
package com.zendetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The map plug-in as the engine drives it, with the AMap stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class UIScrollLocationTest {

    /**
     * Tolerance for comparing coordinates: 1e-6 degrees of latitude is about a tenth of a metre.
     */
    private static final double DELTA = 1e-6;

    private Activity activity;
    private UIScrollLocation module;
    private final List<JSONObject> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // JUnit builds a new test instance for each test, so every test gets its own activity,
        // module and results list.
        module = new UIScrollLocation(new UZWebView(activity));
    }

    @After
    public void tearDown() {
        // Cleared after every test because only some tests set a device position.
        System.clearProperty("amap.location.lat");
        System.clearProperty("amap.location.lng");
    }

    private UZModuleContext page(String params) throws JSONException {
        // Every result is kept in order of arrival; the delete flag is not used.
        return new UZModuleContext(new JSONObject(params), new UZModuleContext.ResultListener() {
            @Override
            public void onSuccess(JSONObject ret, boolean delete) {
                results.add(ret);
            }
        });
    }

    private AMap map() {
        // The map is found by id in the host activity, so it exists only after openLocation has
        // added its layout and is gone after close.
        return ((MapView) activity.findViewById(R.id.mapView)).getMap();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void coordinatesMarkThePlaceAndEachCameraStopReportsTheCentre() throws Exception {
        // Given coordinates, the place is marked at once, before any idle(): one marker and a
        // circle of the given radius, 200, around the point.
        module.jsmethod_openLocation(page("{\"type\":0,\"latitude\":39.908823,\"longitude\":116.397470,\"radius\":200,"
                + "\"rect\":{\"x\":0,\"y\":50,\"w\":320,\"h\":300}}"));
        assertEquals(1, map().getMarkers().size());
        assertEquals(39.908823, map().getCircles().get(0).getCenter().latitude, DELTA);
        assertEquals(200, map().getCircles().get(0).getRadius(), DELTA);

        // The address of the opened point appears only after the looper has run.
        idle();
        assertEquals("天安门", results.get(0).getString("name"));
        assertEquals("东城区", results.get(0).getString("district"));

        // The user drags the map near the Palace Museum.
        map().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(39.916300, 116.397200), 17, 0, 0)));
        // The second result names the place near the new centre, while the marker and circle move
        // to the centre itself: the marker sits at 39.916300, not at the reported 39.916345.
        idle();
        JSONObject place = results.get(1);
        assertEquals("故宫博物院", place.getString("name"));
        assertEquals("景山前街4号", place.getString("address"));
        assertEquals("39.916345", place.getString("latitude"));
        assertEquals("116.397155", place.getString("longitude"));
        assertEquals("北京市", place.getString("province"));
        assertEquals(1, map().getMarkers().size());
        assertEquals(39.916300, map().getMarkers().get(0).getPosition().latitude, DELTA);
        assertEquals(116.397200, map().getCircles().get(0).getCenter().longitude, DELTA);
    }

    @Test
    public void aNameOnlyIsGeocodedMarkedAndReported() throws Exception {
        // With a name and no coordinates, the name is looked up; the camera, the marker and the
        // single circle all go to the point found, and the result carries it.
        module.jsmethod_openLocation(page("{\"type\":0,\"name\":\"广州塔\",\"radius\":100}"));
        idle();
        JSONObject place = results.get(0);
        assertEquals("广州塔", place.getString("name"));
        assertTrue(place.getString("address").contains("阅江西路222号"));
        assertEquals(23.106460, place.getDouble("latitude"), DELTA);
        assertEquals(113.324520, place.getDouble("longitude"), DELTA);
        assertEquals(23.106460, map().getCameraPosition().target.latitude, DELTA);
        assertEquals(113.324520, map().getMarkers().get(0).getPosition().longitude, DELTA);
        assertEquals(1, map().getCircles().size());
    }

    @Test
    public void withNeitherTheDeviceLocationIsShownAndReported() throws Exception {
        System.setProperty("amap.location.lat", "31.239700");
        System.setProperty("amap.location.lng", "121.499700");
        // With neither a name nor coordinates, the map shows the position from the properties, and
        // the test reads the last result sent for its address.
        module.jsmethod_openLocation(page("{\"type\":0,\"radius\":300}"));
        idle();
        assertEquals(31.239700, map().getMyLocation().getLatitude(), DELTA);
        assertEquals(121.499700, map().getCameraPosition().target.longitude, DELTA);
        assertEquals("东方明珠", results.get(results.size() - 1).getString("name"));
        assertEquals("浦东新区", results.get(results.size() - 1).getString("district"));
    }

    @Test
    public void withoutNetworkANameFallsBackToTheDeviceLocation() throws Exception {
        System.setProperty("amap.location.lat", "31.239700");
        System.setProperty("amap.location.lng", "121.499700");
        // A null active network makes the device appear to have no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        module.jsmethod_openLocation(page("{\"type\":0,\"name\":\"广州塔\",\"radius\":100}"));
        idle();
        // The geocoder can't be reached: the map shows the device location, and the failed
        // lookup of its address sends nothing.
        assertEquals(31.239700, map().getMyLocation().getLatitude(), DELTA);
        assertEquals(121.499700, map().getCameraPosition().target.longitude, DELTA);
        assertTrue(results.isEmpty());
    }

    @Test
    public void aNewOpenEndsTheOldMap() throws Exception {
        // A second open before the looper runs replaces the first map, so only the named place is
        // reported and the first point's address never arrives.
        module.jsmethod_openLocation(page("{\"type\":0,\"latitude\":39.908823,\"longitude\":116.397470}"));
        module.jsmethod_openLocation(page("{\"type\":0,\"name\":\"广州塔\"}"));
        idle();
        assertEquals(1, results.size());
        assertEquals("广州塔", results.get(0).getString("name"));
    }

    @Test
    public void otherTypesMarkStartAndEnd() throws Exception {
        // Type 1 takes start and end coordinates: markers in that order, the camera on the end
        // point at zoom 15, and no results.
        module.jsmethod_openLocation(page("{\"type\":1,\"startLatitude\":39.908823,\"startLongitude\":116.397470,"
                + "\"endLatitude\":39.894882,\"endLongitude\":116.321968}"));
        idle();
        assertEquals(2, map().getMarkers().size());
        assertEquals(39.908823, map().getMarkers().get(0).getPosition().latitude, DELTA);
        assertEquals(116.321968, map().getMarkers().get(1).getPosition().longitude, DELTA);
        assertEquals(39.894882, map().getCameraPosition().target.latitude, DELTA);
        assertEquals(15f, map().getCameraPosition().zoom, 0f);
        assertTrue(results.isEmpty());
    }

    @Test
    public void hideShowAndClose() throws Exception {
        UZModuleContext context = page("{\"type\":1,\"startLatitude\":31.24001,\"startLongitude\":121.4905,"
                + "\"endLatitude\":31.194450,\"endLongitude\":121.320400}");
        module.jsmethod_openLocation(context);
        // The map view's grandparent is the MainLayout that hide and show toggle.
        View main = (View) activity.findViewById(R.id.mapView).getParent().getParent();
        assertTrue(main instanceof MainLayout);

        // The opening context is reused for hide, show and close; hide sets GONE and show sets
        // VISIBLE.
        module.jsmethod_hide(context);
        assertEquals(View.GONE, main.getVisibility());
        module.jsmethod_show(context);
        assertEquals(View.VISIBLE, main.getVisibility());
        // close detaches the whole layout, so the map can no longer be found and MainLayout has no
        // parent.
        module.jsmethod_close(context);
        assertNull(activity.findViewById(R.id.mapView));
        assertNull(main.getParent());
    }
}
