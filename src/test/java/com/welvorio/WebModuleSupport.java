package com.welvorio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.uzmap.pkg.openapi.ExternalActivity;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.application.ImApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.StubServers;

/** What the web container tests share: the app's launch of the module, page requests and events. */
abstract class WebModuleSupport {

    static final String FILES = "http://storage.example:10001/files/";

    ActivityController<WebPageModule> controller;
    WebPageModule module;

    @Before
    public void loginUser() throws Exception {
        StubServers.startOnce();
        ImApplication.setUserInfo(UserInfo.getInstanceFromJson(new JSONObject()
                .put("id", "1").put("token", "token-1").put("name", "测试用户")));
    }

    @After
    public void closeModule() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the module on an article as the home tab does (startWebModule from an Activity). */
    WebPageModule launch(String extra) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebPageModule.startWebModule(host, "html/article/details.html", extra);
        controller = Robolectric.buildActivity(WebPageModule.class, shadowOf(host).getNextStartedActivity()).setup();
        module = controller.get();
        return module;
    }

    /** A page request, delivered as the page's uzmap.accessNative(name, extra) delivers it. */
    void request(String name, String extra) {
        WebView page = (WebView) ((ViewGroup) module.findViewById(android.R.id.content)).getChildAt(0);
        ((ExternalActivity.Bridge) shadowOf(page).getJavascriptInterface("uzmap")).accessNative(name, extra);
    }

    /** Runs the main looper and its clock until the page receives the named event. */
    JSONObject awaitEvent(String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ExternalActivity.Html5Event event = module.sentEvents.poll(20, TimeUnit.MILLISECONDS);
            if (event != null && event.name.equals(name)) {
                return event.json;
            }
        }
        throw new AssertionError("the page got no " + name);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next Activity the module started. */
    Intent nextStarted() {
        idle();
        return shadowOf(module).getNextStartedActivity();
    }

    /** Runs an Activity the module started: the user enters text, taps button n; the result goes back to the module. */
    void userAnswers(Intent started, String text, int button) throws Exception {
        Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, started).setup().get();
        View root = screen.findViewById(android.R.id.content);
        if (text != null) {
            views(root, EditText.class).get(0).setText(text);
        }
        views(root, Button.class).get(button).performClick();
        shadowOf(module).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** A small JPEG picture on the device. */
    File picture(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(module.getExternalCacheDir(), name);
        FileOutputStream os = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        os.close();
        return file;
    }

    /** A file with some bytes, standing for a recording. */
    File bytes(String name, int size) throws IOException {
        File file = new File(module.getExternalCacheDir(), name);
        write(file, size);
        return file;
    }

    static void write(File file, int size) throws IOException {
        FileOutputStream os = new FileOutputStream(file);
        os.write(new byte[size]);
        os.close();
    }
}
