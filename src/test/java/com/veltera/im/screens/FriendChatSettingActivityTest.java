/*
 * Robolectric tests for the friend chat settings screen. Each test opens the activity with the
 * friend's UserInfo in the "userInfo" extra, takes its data binding from the content view, and
 * clicks the four switch rows or the delete and complaint buttons. Results are read back from the
 * screen's views, from the sticky UniteUpdateDataModel on the default EventBus, and from the
 * chat_message table behind IMChatManager. The friend field is shared by open() and the tests, so
 * changing its id before the next open() shows another friend's stored settings.
 */
package com.veltera.im.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.ComplaintsActivity;
import com.veltera.im.activity.FriendChatSettingActivity;
import com.veltera.im.databinding.ActivityFriendChatSettingBinding;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServers;

/** The chat settings of a friend. */
@RunWith(RobolectricTestRunner.class)
public class FriendChatSettingActivityTest {

    /**
     * The logged-in account; its id is the master of every message saved and counted here.
     */
    private UserInfo me;
    private UserInfo friend;

    @Before
    public void setUp() throws Exception {
        StubServers.startOnce();
        Accounts.clearEvents();
        me = Accounts.login(Accounts.ZHANGSAN);
        // Id 10002 is also the other side of the first two messages saved in the delete test, so
        // that conversation is the one the delete must remove.
        friend = new UserInfo();
        friend.setId("10002");
        friend.setName("李四");
        friend.setType("friend");
    }

    @After
    public void tearDown() {
        Accounts.clearEvents();
    }

    /**
     * setup() runs create, start and resume, so the screen is laid out before any click. The
     * intent carries the current friend object, so reassigning its id first opens another friend's
     * settings.
     */
    private FriendChatSettingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendChatSettingActivity.class);
        intent.putExtra("userInfo", friend);
        return Robolectric.buildActivity(FriendChatSettingActivity.class, intent).setup().get();
    }

    private static ActivityFriendChatSettingBinding binding(FriendChatSettingActivity activity) {
        // The binding belongs to the first child of android.R.id.content, the root of the inflated
        // layout.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void switchesAreStoredPerFriendAndBurnAndScreenshotPostNotices() throws Exception {
        ActivityFriendChatSettingBinding first = binding(open());
        // The four switches in screen order: shield, burn after reading, screenshot notice and pin
        // to top. A fresh login starts with all of them off.
        View[] switches = {first.chatShield.mBinding.itemSwitch, first.chatDestroy.mBinding.itemSwitch,
                first.chatScreen.mBinding.itemSwitch, first.chatTop.mBinding.itemSwitch};
        for (View s : switches) {
            assertFalse(s.isSelected());
        }

        first.chatShield.mBinding.itemSwitch.performClick();
        // Shielding posts nothing to send, so the sticky update is still null. The next two
        // switches each post a notice.
        assertTrue(EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class) == null);
        first.chatDestroy.mBinding.itemSwitch.performClick();
        assertEquals("开启了阅后即焚", sentNotice().getString("content"));
        first.chatScreen.mBinding.itemSwitch.performClick();
        assertEquals("开启了截屏通知", sentNotice().getString("content"));
        first.chatTop.mBinding.itemSwitch.performClick();

        // Reopened, the screen shows what was stored for this friend.
        ActivityFriendChatSettingBinding second = binding(open());
        assertTrue(second.chatShield.mBinding.itemSwitch.isSelected());
        assertTrue(second.chatDestroy.mBinding.itemSwitch.isSelected());
        assertTrue(second.chatScreen.mBinding.itemSwitch.isSelected());
        assertTrue(second.chatTop.mBinding.itemSwitch.isSelected());

        // Turning burn after reading off also posts a notice, of contentType notice, so both
        // directions of this switch reach the chat.
        second.chatDestroy.mBinding.itemSwitch.performClick();
        assertFalse(second.chatDestroy.mBinding.itemSwitch.isSelected());
        JSONObject off = sentNotice();
        assertEquals("关闭了阅后即焚", off.getString("content"));
        assertEquals("notice", off.getString("contentType"));

        // Another friend has his own settings.
        friend.setId("10003");
        // After the id changes to 10003, open() builds a new screen whose shield switch is off,
        // because the settings are stored per friend id.
        assertFalse(binding(open()).chatShield.mBinding.itemSwitch.isSelected());
    }

    /** The last notice message posted for sending. */
    private static JSONObject sentNotice() throws Exception {
        // Only the latest sticky update can be read, so each call sees the notice from the most
        // recent click. Its key must be send_chatmessage, and its value is parsed as the JSON chat
        // message.
        UniteUpdateDataModel model = EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class);
        assertEquals("send_chatmessage", model.getKey());
        return new JSONObject(model.getValue());
    }

    @Test
    public void deleteHistoryRemovesTheConversationAfterConfirming() {
        // Three messages with the current user as master: two between 10001 and 10002, and one to
        // 10004. Deleting the conversation with 10002 should take the count from 3 to 1.
        IMChatManager store = IMChatManager.getInstance(RuntimeEnvironment.getApplication());
        store.save(message("10001", "10002", "你好"));
        store.save(message("10002", "10001", "你好呀"));
        store.save(message("10001", "10004", "hi"));
        FriendChatSettingActivity activity = open();

        // The first press opens a confirmation popup; cancel must close it and leave all three
        // rows.
        activity.findViewById(R.id.deleteChat).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.cancel).performClick();
        assertFalse(menu.isShowing());
        assertEquals(3, count(store));

        // The popup is fetched again because the first one was dismissed. Confirming deletes two
        // rows and posts a type_delete sticky update.
        activity.findViewById(R.id.deleteChat).performClick();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.confirm).performClick();
        assertFalse(menu.isShowing());
        assertEquals(1, count(store));
        assertEquals("type_delete", EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class).getKey());
    }

    @Test
    public void complaintOpensComplaints() {
        FriendChatSettingActivity activity = open();
        activity.findViewById(R.id.complaint).performClick();
        // The complaint button starts ComplaintsActivity. Building that activity from the same
        // intent checks that it does not finish straight away.
        Intent complaints = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComplaintsActivity.class.getName(), complaints.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(ComplaintsActivity.class, complaints).setup().get().isFinishing());
    }

    private ChatMessage message(String from, String to, String content) {
        ChatMessage message = new ChatMessage();
        message.setMaster(me.getId());
        message.setType("friend");
        message.setFromuser(from);
        message.setTouser(to);
        message.setContent(content);
        message.setContentType("txt");
        // nanoTime gives each call a different clientId within one test.
        message.setClientId(String.valueOf(System.nanoTime()));
        return message;
    }

    private long count(IMChatManager store) {
        // Counts only the rows whose master is the current user. COUNT(*) always returns one row,
        // so moveToFirst followed by getLong(0) reads the number.
        Cursor cursor = store.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM chat_message WHERE master = ?", new String[]{me.getId()});
        cursor.moveToFirst();
        long n = cursor.getLong(0);
        cursor.close();
        return n;
    }
}
