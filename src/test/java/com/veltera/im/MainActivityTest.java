/*
 * Tests the main screen with a real logged-in user. setUp logs in through SendRequest.loin with
 * LoginActivityTest's account, waits for the answer, and sets the parsed user as ImApplication's
 * current user before building MainActivity. One test switches between the home, friend and my
 * tabs, which are found by fragment tag, and checks that the my tab shows the user's name and that
 * its setting row opens SettingsActivity. The other posts a sticky ExitLogin event and expects the
 * activity to finish, the sticky event to be cleared and a logout service start to be recorded.
 * tearDown runs the controller through pause, stop and destroy.
 */
package com.veltera.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.activity.MainActivity;
import com.veltera.im.activity.SettingsActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.FragmentMainMyLayoutBinding;
import com.veltera.im.fragment.MainFriendListFragment;
import com.veltera.im.fragment.MainHomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import okhttp3.Call;
import server.StubServers;

/** The main screen's tabs; the my tab shows the current user and its setting row opens the settings. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Written by the login callback in setUp and read by the tab test to compare the shown
     * nickname.
     */
    private final UserInfo[] loggedIn = new UserInfo[1];
    /**
     * Kept so tearDown can take the same activity through the rest of its lifecycle.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        StubServers.startOnce();
        // Logs in through the request layer directly, skipping the login screen that
        // LoginActivityTest already covers.
        SendRequest.loin(LoginActivityTest.PHONE, LoginActivityTest.PASSWORD, new StringCallback() {
            // An error leaves loggedIn[0] null, so the wait below ends with "timed out".
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The user comes from the data object of the answer; any parse failure is
                    // rethrown as an AssertionError.
                    loggedIn[0] = UserInfo.getInstanceFromJson(new JSONObject(response).getJSONObject("data"));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        LoginActivityTest.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return loggedIn[0] != null;
            }
        });
        // The current user is set before the activity is built so the my tab has a user to show.
        ImApplication.setUserInfo(loggedIn[0]);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets work posted during setup, such as fragment transactions, run before any test looks
        // at the fragments.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void tabsSwitchAndMyTabShowsUserAndOpensSettings() {
        MainActivity activity = controller.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment home = fm.findFragmentByTag("home");
        assertTrue(home instanceof MainHomeFragment);
        assertTrue(home.isVisible());
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());

        // Switching tabs hides the previous fragment rather than removing it, so the same home
        // instance is checked for isHidden below.
        activity.findViewById(R.id.tab_friend).performClick();
        Fragment friend = fm.findFragmentByTag("friend");
        assertTrue(friend instanceof MainFriendListFragment);
        assertTrue(friend.isVisible());
        assertTrue(home.isHidden());
        assertTrue(activity.findViewById(R.id.tab_friend).isSelected());
        assertFalse(activity.findViewById(R.id.tab_home).isSelected());

        activity.findViewById(R.id.tab_my).performClick();
        // The my tab is checked only after idling, so posted work runs before its view and text
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment my = fm.findFragmentByTag("my");
        assertTrue(my.isVisible());
        assertTrue(friend.isHidden());
        // The fragment's root view carries its binding, so getBinding returns the binding the
        // fragment inflated.
        FragmentMainMyLayoutBinding binding = DataBindingUtil.getBinding(my.getView());
        assertEquals(loggedIn[0].getName(), binding.nickname.getText().toString());

        binding.setting.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

        // Returning to home must show the same fragment instance again and hide my.
        activity.findViewById(R.id.tab_home).performClick();
        assertTrue(home.isVisible());
        assertTrue(my.isHidden());
    }

    @Test
    public void exitLoginStopsPushAndCloses() {
        MainActivity activity = controller.get();
        MainMessage message = new MainMessage();
        message.setKey("ExitLogin");
        // Posted sticky with key ExitLogin; the idle below lets the main thread deliver it.
        EventBus.getDefault().postSticky(message);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // The handler must remove the sticky event, or it would reach any later subscriber of
        // MainMessage.
        assertNull(EventBus.getDefault().getStickyEvent(MainMessage.class));
        boolean logoutSent = false;
        Intent service;
        // Drains every recorded service start and passes if any of them has a logout extra equal
        // to "logout".
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            logoutSent |= "logout".equals(service.getStringExtra("logout"));
        }
        assertTrue(logoutSent);
    }
}
