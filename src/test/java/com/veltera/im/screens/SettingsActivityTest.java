/*
 * Tests of the settings screen and the screens it opens, each run under a real or freshly
 * registered account on the stub servers. open builds SettingsActivity through its full lifecycle
 * and takes the data binding from the content view. Requests that go to the server are checked by
 * polling with Accounts.waitFor. Work posted to the main thread is flushed by idling the main
 * looper. Results are read from menu hints, dialogs, toasts, started intents, the sticky
 * MainMessage event and fresh server queries.
 */
package com.veltera.im.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UserInfo;
import com.misarex.utils.FileUtils;
import com.veltera.im.R;
import com.veltera.im.activity.AboutUsActivity;
import com.veltera.im.activity.LoginActivity;
import com.veltera.im.activity.SettingsActivity;
import com.veltera.im.activity.SwitchAccountActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivitySettingsLayoutBinding;
import com.veltera.im.view.SettingsDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.Callable;

import server.StubServers;

/** The settings screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity activity;
    private ActivitySettingsLayoutBinding binding;

    @Before
    public void setUp() {
        StubServers.startOnce();
        Accounts.clearEvents();
    }

    @After
    public void tearDown() {
        Accounts.clearEvents();
    }

    private void open() {
        // setup() runs the activity through create, start and resume, so the layout and its
        // binding exist before the test reads them.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The binding belongs to the first child of the content frame, which is the root inflated
        // by the activity.
        binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void friendRequestSwitchFlipsOnlyWhenTheServerAccepts() throws Exception {
        final UserInfo user = Accounts.registerNew();
        open();
        // The switch view sits inside the menu item's own binding, mBinding.
        final View itemSwitch = binding.addFriendSettings.mBinding.itemSwitch;
        // The switch state is filled in asynchronously from the account's settings, and a new
        // account starts with it selected.
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return itemSwitch.isSelected();
            }
        });

        itemSwitch.performClick();
        // Waiting for the view to be enabled as well as deselected means the request has finished,
        // not just that the look changed.
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !itemSwitch.isSelected() && itemSwitch.isEnabled();
            }
        });
        // The server stores the deselected switch as addFriendSetting 1: turning it off took the
        // stored value to 1.
        assertEquals(1, UserInfo.getInstanceFromJson(Accounts.answer(new Accounts.Request() {
            public void send(StringCallback callback) {
                SendRequest.loadUserInfo(user.getToken(), callback);
            }
        }).getJSONObject("data")).addFriendSetting);

        // A refusal leaves the switch as it was and shows the server's msg.
        ImApplication.userInfo.token = "expired";
        // The token is replaced so the server refuses the next request. The old toast is reset, so
        // the wait below only ends on the new one.
        ShadowToast.reset();
        itemSwitch.performClick();
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // After the refusal the switch keeps its earlier state and is enabled again.
        assertFalse(itemSwitch.isSelected());
        assertTrue(itemSwitch.isEnabled());
    }

    @Test
    public void tapOnTheShownBackClosesSettings() throws Exception {
        Accounts.login(Accounts.ZHANGSAN);
        open();
        // Idling the main looper lets layout finish, so the view's position and size below are
        // real numbers.
        shadowOf(Looper.getMainLooper()).idle();
        // A finger tap where 返回 shows reaches it, not a row drawn over the title bar.
        View back = binding.titlebar.getLeftView();
        int[] at = new int[2];
        back.getLocationInWindow(at);
        // The tap aims at the centre of the back view, computed in window coordinates.
        float x = at[0] + back.getWidth() / 2f;
        float y = at[1] + back.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        // Dispatching a down at time 0 and an up at time 10 through the decor view lets touch
        // hit-testing pick the receiver, unlike performClick.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cacheSizeIsShownInMbAndCleared() throws Exception {
        Accounts.login(Accounts.ZHANGSAN);
        // The file is put under the master path, which the cache size is read from.
        File cached = new File(FileUtils.getMasterPath(), "cache_test.bin");
        cached.getParentFile().mkdirs();
        RandomAccessFile file = new RandomAccessFile(cached, "rw");
        // setLength gives the file a size without writing data. 2 * 1024 * 1024 = 2,097,152 bytes,
        // which the hint shows as "2.0MB".
        file.setLength(2 * 1024 * 1024);
        file.close();
        open();
        assertEquals("2.0MB", hint(binding.clearCache));

        binding.clearCache.performClick();
        SettingsDialog dialog = (SettingsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定清理缓存？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        // Clearing finishes through work posted to the main looper, so the looper is idled before
        // the results are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertFalse(cached.exists());
        // After clearing, the hint is recomputed and shows "0.0MB".
        assertEquals("0.0MB", hint(binding.clearCache));
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionComesFromTheManifest() throws Exception {
        Accounts.login(Accounts.ZHANGSAN);
        open();
        // The version hint is the version name with a "V" prefix.
        assertEquals("V1.0.0", hint(binding.version));
    }

    @Test
    public void systemNoticeDialogOpensTheSystemSettings() throws Exception {
        Accounts.login(Accounts.ZHANGSAN);
        open();
        binding.systemNotice.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.str_setting_hint_26), shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is read from the application's shadow, not the activity's.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent opens this app's notification settings, named by the package extra.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void logoutClearsTheUserAndOpensLoginInAFreshTask() throws Exception {
        Accounts.login(Accounts.ZHANGSAN);
        open();
        binding.outLogin.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        // Cancel keeps everything.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ImApplication.userInfo != null);

        binding.outLogin.performClick();
        // The second tap shows the same dialog object, so its confirm button is clicked directly.
        dialog.findViewById(R.id.confirm).performClick();
        assertLoggedOut();
    }

    @Test
    public void deletingAnAccountWithMoneyIsRefused() throws Exception {
        // This seeded account has a wallet balance, which the server gives as its reason for
        // refusing deletion.
        Accounts.login(Accounts.ZHANGSAN);
        open();
        binding.logoutView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定注销账号？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("钱包余额不为零，无法注销账号", ShadowToast.getTextOfLatestToast());
        assertTrue(ImApplication.userInfo != null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deletingAnEmptyAccountLogsOut() throws Exception {
        // A new account has an empty wallet, so the server accepts the deletion.
        final UserInfo user = Accounts.registerNew();
        open();
        binding.logoutView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertLoggedOut();
        // The server no longer knows the account.
        assertFalse(Accounts.answer(new Accounts.Request() {
            public void send(StringCallback callback) {
                SendRequest.loadUserInfo(user.getToken(), callback);
            }
        }).getBoolean("success"));
    }

    @Test
    public void aboutAndSwitchAccountOpenTheirScreens() throws Exception {
        UserInfo user = Accounts.login(Accounts.ZHANGSAN);
        open();
        binding.about.performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        // The About screen is built from the captured intent to check the version text it shows.
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("即时通讯 V1.0.0", ((TextView) aboutUs.findViewById(R.id.about_version)).getText().toString());

        binding.switchUser.performClick();
        Intent switchIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SwitchAccountActivity.class.getName(), switchIntent.getComponent().getClassName());
        SwitchAccountActivity switchAccount = Robolectric.buildActivity(SwitchAccountActivity.class, switchIntent).setup().get();
        assertEquals(user.getName(), ((TextView) switchAccount.findViewById(R.id.current_account)).getText().toString());
        // Choosing a history account leads to the login screen.
        switchAccount.findViewById(R.id.history_account_layout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(switchAccount).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertLoggedOut() {
        // A logout leaves four signs: no current user, a sticky ExitLogin MainMessage, a login
        // intent, and a finishing activity.
        assertNull(ImApplication.userInfo);
        assertEquals("ExitLogin", EventBus.getDefault().getStickyEvent(MainMessage.class).getKey());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // assertEquals on getFlags requires exactly NEW_TASK and CLEAR_TASK, with no other flags
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(activity.isFinishing());
    }

    private static String hint(View menuItem) {
        // Each menu item is read as a ViewGroup whose child at index 1 is the hint TextView.
        return ((TextView) ((ViewGroup) menuItem).getChildAt(1)).getText().toString();
    }
}
