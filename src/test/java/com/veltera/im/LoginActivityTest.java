/*
 * Fills in and submits the real login form for a seeded account, then checks what the app does
 * with the server's answer. A correct password must set the static ImApplication.userInfo to a
 * user with a token, start MainActivity and finish the login screen. A wrong password must show
 * the server's message as a toast and change nothing else. The HTTP answer arrives off the main
 * thread, so each test polls with waitFor, which MainActivityTest reuses.
 */
package com.veltera.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.veltera.im.activity.LoginActivity;
import com.veltera.im.activity.MainActivity;
import com.veltera.im.application.ImApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.StubServers;

/** A seeded user logs in and becomes the current user; a wrong password shows the server's msg. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    // A user the IM server stand-in seeds (张三), and its answer to a wrong password.
    static final String PHONE = "13800000001";
    /**
     * Package-visible so MainActivityTest can log in with the same account.
     */
    static final String PASSWORD = "123456";
    /**
     * Compared exactly against the toast text, so it must match the server's msg character for
     * character.
     */
    static final String WRONG_PASSWORD_MSG = "密码错误";

    @Before
    public void setUp() {
        StubServers.startOnce();
        // userInfo is static and outlives a single test, so it is reset here; otherwise the null
        // check in the wrong-password test could see a user left by an earlier test.
        ImApplication.setUserInfo(null);
    }

    @Test
    public void seededUserLogsIn() throws Exception {
        final LoginActivity activity = login(PHONE, PASSWORD);
        // Finishing the activity is the sign that the success path has run, since the answer
        // arrives asynchronously.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });

        assertEquals(PHONE, ImApplication.userInfo.phone);
        assertFalse(ImApplication.userInfo.getToken().isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMsg() throws Exception {
        // Appending "x" gives 123456x, which differs from the seeded password.
        final LoginActivity activity = login(PHONE, PASSWORD + "x");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for any toast at all; the assertion below then checks its text.
                return ShadowToast.getLatestToast() != null;
            }
        });

        assertEquals(WRONG_PASSWORD_MSG, ShadowToast.getTextOfLatestToast());
        assertNull(ImApplication.userInfo);
        // On failure the screen must neither navigate nor close.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    private static LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.account)).setText(phone);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        // Clicking determine submits the form; the request goes out asynchronously, so the callers
        // must wait.
        activity.findViewById(R.id.determine).performClick();
        return activity;
    }

    /** Runs the main looper until the condition holds (the HTTP answer comes back on OkHttp's threads), 5 s at most. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 5000 ms from now.
        long end = System.currentTimeMillis() + 5000;
        // Idles once before the first check so callbacks that are already queued run.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call() && System.currentTimeMillis() < end) {
            // Sleeping lets the OkHttp threads deliver their result, and each idle runs whatever
            // they posted to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks one last time after the loop, so a deadline reached while the condition is still
        // false fails with "timed out".
        assertTrue("timed out", condition.call());
    }
}
