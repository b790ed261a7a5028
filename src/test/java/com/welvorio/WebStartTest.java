/*
 * Tests how startWebModule chooses the startUrl for the page it opens, based on what is under
 * WebFileUtils.getWidgetPath(). With no installed page, the URL points into the app's assets. With
 * widget/ plus PAGE on disk, it points at that file. A download folder recorded in
 * SharedPreferencesUtils is first moved into widget/ and then forgotten.
 */
package com.welvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baselibrary.utils.SharedPreferencesUtils;
import com.baselibrary.utils.WebFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** startWebModule (called by the home tab's banners, functions and articles) picks the page. */
@RunWith(RobolectricTestRunner.class)
public class WebStartTest extends WebModuleSupport {

    private static final String PAGE = "html/article/details.html";

    /**
     * Starts the module from a plain host activity and checks the extras that every case shares,
     * before each test looks at startUrl.
     */
    private Intent start() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebPageModule.startWebModule(host, PAGE, "{\"id\":\"5\"}");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WebPageModule.class.getName(), intent.getComponent().getClassName());
        assertEquals("token-1", intent.getStringExtra("token"));
        assertEquals("{\"id\":\"5\"}", intent.getStringExtra("extra"));
        return intent;
    }

    @Test
    public void opensTheAssetPageWithoutWidget() {
        assertEquals("file:///android_asset/widget/" + PAGE, start().getStringExtra("startUrl"));
    }

    @Test
    public void opensTheInstalledWidget() throws Exception {
        File page = new File(WebFileUtils.getWidgetPath() + "widget/" + PAGE);
        page.getParentFile().mkdirs();
        // The second argument gives the file's length; 10 bytes here tells this copy apart from
        // the 20-byte downloaded one in the last test.
        write(page, 10);
        assertEquals("file://" + WebFileUtils.getWidgetPath() + "widget/" + PAGE, start().getStringExtra("startUrl"));
    }

    @Test
    public void installsAFreshlyDownloadedWidget() throws Exception {
        String download = WebFileUtils.getWidgetPath() + "h5/";
        new File(download + "html/article").mkdirs();
        write(new File(download + "index.html"), 10);
        write(new File(download + PAGE), 20);
        SharedPreferencesUtils.getInstance().setDownloadWidget(download);

        assertEquals("file://" + WebFileUtils.getWidgetPath() + "widget/" + PAGE, start().getStringExtra("startUrl"));
        // A length of 20 shows the downloaded page replaced the installed one; the download folder
        // is then gone and the stored path is empty.
        assertEquals(20, new File(WebFileUtils.getWidgetPath() + "widget/" + PAGE).length());
        assertFalse(new File(download).exists());
        assertTrue(SharedPreferencesUtils.getInstance().getDownloadWidget().isEmpty());
    }
}
