/*
 * Robolectric tests that drive the web module through named page requests and check either the
 * activity it starts or the event it sends back to the page. Each test calls launch with empty
 * JSON and then request with a request name and JSON parameters. nextStarted gives the Intent of
 * the next started activity, and awaitEvent waits for a named event and gives its JSON. Where a
 * screen answers, userAnswers is called with that Intent, a value and 0, and the same value is
 * then expected in the listener event.
 */
package com.welvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.citypicker.CityPickerActivity;
import com.keyboard.NumberKeyboardActivity;
import com.keyboard.WebPassWordManagerActivity;
import com.veltera.baseim.model.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The page's requests for passwords, places, cities, map navigation and chats. */
@RunWith(RobolectricTestRunner.class)
public class WebNavigationRequestsTest extends WebModuleSupport {

    @Test
    public void passwordPageAnswersTheNumber() throws Exception {
        launch("{}");
        request("passwordPage", "{\"type\":\"Controller\"}");
        assertEquals(WebPassWordManagerActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A Controller type opens the password manager screen, while Keyboard opens the numeric
        // keyboard, whose entry comes back through passwordPageListener.
        request("passwordPage", "{\"type\":\"Keyboard\"}");
        Intent keyboard = nextStarted();
        assertEquals(NumberKeyboardActivity.class.getName(), keyboard.getComponent().getClassName());
        // The typed digits reach the page unchanged under the password key.
        userAnswers(keyboard, "123456", 0);
        assertEquals("123456", awaitEvent("passwordPageListener").getString("password"));
    }

    @Test
    public void locationInfoSendsWhereTheDeviceIs() throws Exception {
        // The answer is expected to carry this latitude, 30.2427, unchanged, together with the
        // city and place name for this point.
        System.setProperty("amap.location.lat", "30.2427");
        System.setProperty("amap.location.lng", "120.1503");
        try {
            launch("{}");
            request("locationInfo", "{}");
            JSONObject place = awaitEvent("locationInfoListener");
            assertEquals("杭州市", place.getString("city"));
            assertEquals("西湖", place.getString("addrName"));
            assertEquals(30.2427, place.getDouble("latitude"), 1e-6);
        } finally {
            // Cleared in finally, so a failed assertion still leaves no device position set for
            // other tests.
            System.clearProperty("amap.location.lat");
            System.clearProperty("amap.location.lng");
        }
    }

    @Test
    public void cityListAnswersThePickedCity() throws Exception {
        launch("{}");
        request("cityList", "{}");
        Intent picker = nextStarted();
        assertEquals(CityPickerActivity.class.getName(), picker.getComponent().getClassName());
        userAnswers(picker, "杭州", 0);
        // The picked name comes back exactly as given, under the key City with a capital C.
        assertEquals("杭州", awaitEvent("cityListListener").getString("City"));
    }

    @Test
    public void openMapNaviNavigatesWithAnInstalledMap() {
        launch("{}");
        String place = "{\"name\":\"西湖\",\"latitude\":\"30.25\",\"longitude\":\"120.14\"}";
        request("openMapNavi", place);
        // With no map app installed, the request answers with this toast.
        assertEquals("未找到地图APP，请下载安装百度高德或者腾讯的地图APP", ShadowToast.getTextOfLatestToast());

        // Installing the package named by PN_GAODE_MAP makes that map app available, so the next
        // request shows a chooser dialog; clicking its first item picks it.
        PackageInfo amap = new PackageInfo();
        amap.packageName = MapNavigationUtil.PN_GAODE_MAP;
        shadowOf(module.getPackageManager()).installPackage(amap);
        request("openMapNavi", place);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent navigation = nextStarted();
        assertEquals(MapNavigationUtil.PN_GAODE_MAP, navigation.getPackage());
        // The route URI carries the place's latitude and longitude as dlat and dlon, taken from
        // the strings 30.25 and 120.14.
        assertTrue(navigation.getDataString().startsWith("amapuri://route/plan/?dlat=30.25&dlon=120.14"));
    }

    /**
     * Both chat requests must open the same chat screen, found by class name, as a friend chat
     * carrying a UserInfo with the given id.
     */
    private void assertChat(Intent chat, String id) {
        assertEquals("com.veltera.im.activity.IMChatActivity", chat.getComponent().getClassName());
        assertEquals("friend", chat.getStringExtra("chat_type"));
        assertEquals(id, ((UserInfo) chat.getSerializableExtra("userInfo")).getId());
    }

    @Test
    public void openMessageChatOpensTheChat() {
        launch("{}");
        request("openMessageChat", "{\"id\":\"8\",\"name\":\"李四\",\"icon\":\"\"}");
        assertChat(nextStarted(), "8");
    }

    @Test
    public void communicationOpensTheChat() {
        launch("{}");
        // communication takes the user id from uid, so the chat opens for 6 and not for the postId
        // 3.
        request("communication", "{\"uid\":\"6\",\"postId\":\"3\",\"name\":\"王五\",\"icon\":\"\"}");
        assertChat(nextStarted(), "6");
    }
}
