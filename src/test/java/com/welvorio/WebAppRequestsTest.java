/*
 * Checks requests a web page sends to WebPageModule through the shared helpers. Each test launches
 * the module with a JSON launch extra and delivers one named request with a JSON argument. It then
 * checks the event sent back to the page, the module's stored user, a DownloadManager request, a
 * started Activity or an EventBus post. The class subscribes to EventBus only inside the
 * changeReUser test, registering and unregistering around it so other tests collect nothing.
 */
package com.welvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.baselibrary.MessageBus;
import com.baselibrary.WebUserInfo;
import com.baselibrary.utils.SharedPreferencesUtils;
import com.baselibrary.utils.WebFileUtils;
import com.downloader.TasksDownLoaderActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The page's requests about the user, the app and its updates. */
@RunWith(RobolectricTestRunner.class)
public class WebAppRequestsTest extends WebModuleSupport {

    /**
     * Filled by onEvent only while this test object is registered; the test reads the last entry.
     */
    private final List<MessageBus> posted = new ArrayList<>();

    /**
     * EventBus calls this for each MessageBus posted, on the posting thread under the default
     * thread mode.
     */
    @Subscribe
    public void onEvent(MessageBus messageBus) {
        posted.add(messageBus);
    }

    @Test
    public void loginKeepsTheWebUser() {
        launch("{}");
        // serverUrl and pushPort end up in the user's diamond and tzPoint fields, as the asserts
        // below show.
        request("login", "{\"token\":\"web-token\",\"id\":\"7\",\"name\":\"张三\",\"serverUrl\":\"http://im-server.example:10001/\",\"pushPort\":\"22222\"}");
        WebUserInfo user = module.getUserInfo();
        assertEquals("web-token", user.token);
        assertEquals("7", user.id);
        assertEquals("张三", user.name);
        assertEquals("http://im-server.example:10001/", user.diamond);
        assertEquals("22222", user.tzPoint);

        // Opening the camera keeps the page's logged-in user.
        request("openCameraAccess", "{\"type\":1,\"domain\":\"http://storage.example:10001/\"}");
        // Lets the camera request's posted work run before the stored user id is checked again.
        idle();
        assertEquals("7", module.getUserInfo().id);
    }

    @Test
    public void getExtraSendsTheLaunchExtra() throws Exception {
        // The launch extra is the JSON given here, and getExtra answers the page with it in an
        // extraListener event.
        launch("{\"id\":\"42\",\"url\":\"html/article/details.html\"}");
        request("getExtra", "{}");
        assertEquals("42", awaitEvent("extraListener").getString("id"));
    }

    @Test
    public void appVersionsSendsTheVersionName() throws Exception {
        launch("{}");
        request("appVersions", "{}");
        assertEquals("1.0.0", awaitEvent("aVersions").getString("Version"));
    }

    @Test
    public void firstInstallationSendsTheFilesPath() throws Exception {
        launch("{}");
        request("firstInstallation", "{}");
        // The expected path is the module's external files directory with a separator appended.
        assertEquals(module.getExternalFilesDir(null) + File.separator, awaitEvent("getFirstInstallation").getString("path"));
    }

    @Test
    public void hotUpdateDownloadsAndUnpacksTheWidget() throws Exception {
        launch("{}");
        // The zip is downloaded and unpacked. The widget path plus h5/ is then stored in
        // preferences, and its index.html must be non-empty.
        request("hotUpdate", "{\"url\":\"http://storage.example:10001/widget/h5.zip\"}");
        assertTrue(awaitEvent("hotUpdateListener").getBoolean("status"));
        assertEquals(WebFileUtils.getWidgetPath() + "h5/", SharedPreferencesUtils.getInstance().getDownloadWidget());
        assertTrue(new File(WebFileUtils.getWidgetPath() + "h5/index.html").length() > 0);
    }

    @Test
    public void downloadNewVersionEnqueuesTheApk() {
        launch("{}");
        request("DownloadNewVersion", "{\"url\":\"http://storage.example:10001/files/im.apk\"}");
        DownloadManager downloadManager = (DownloadManager) module.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download is enqueued, and its URI is the url from the request.
        assertEquals(1, shadowOf(downloadManager).getRequestCount());
        assertEquals("http://storage.example:10001/files/im.apk", shadowOf(shadowOf(downloadManager).getRequest(0)).getUri().toString());
    }

    @Test
    public void changeReUserPostsTheUserAndAnswers() throws Exception {
        EventBus.getDefault().register(this);
        try {
            launch("{}");
            // userInfo is a JSON string nested inside the JSON argument, hence the escaped quotes.
            // The posted message carries that inner string, which is parsed to read id 9.
            request("changeReUser", "{\"userInfo\":\"{\\\"id\\\":\\\"9\\\"}\"}");
            assertTrue(awaitEvent("changeReUserListener").getBoolean("success"));
            assertEquals("changeReUser", posted.get(posted.size() - 1).getCodeType());
            assertEquals("9", new JSONObject(posted.get(posted.size() - 1).getMessage()).getString("id"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void downLoaderOpensTheTasks() {
        launch("{}");
        // downLoader answers by starting TasksDownLoaderActivity, read from the module's
        // started-activity queue.
        request("downLoader", "{}");
        Intent intent = nextStarted();
        assertNotNull(intent);
        assertEquals(TasksDownLoaderActivity.class.getName(), intent.getComponent().getClassName());
    }
}
