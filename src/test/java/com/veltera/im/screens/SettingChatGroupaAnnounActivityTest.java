/*
 * Tests of the group announcement screen, seen by the group's creator and by another member.
 * newGroup creates a group on the stub server and publishes an initial notice. load fetches the
 * group info and maps the whole reply with Gson. open starts the activity with that entity as the
 * "groupInfo" extra and takes its data binding. Two channels are checked after a publish:
 * NoticeListener collects the non-sticky 群公告 events, and the chat message sent to the group is
 * read as a sticky event.
 */
package com.veltera.im.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.activity.SettingChatGroupaAnnounActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivitySettingChatGroupaAnnounBinding;
import com.veltera.im.model.GroupInfoEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import server.StubServers;

/** The group announcement, for its creator and for the other members. */
@RunWith(RobolectricTestRunner.class)
public class SettingChatGroupaAnnounActivityTest {

    /** Receives the (not sticky) 群公告 events. */
    public static class NoticeListener {
        /**
         * Notices are kept in arrival order, so tests can check both how many were posted and
         * their values.
         */
        final List<String> notices = new ArrayList<>();

        @Subscribe
        public void on(UniteUpdateDataModel model) {
            // Other UniteUpdateDataModel events also pass through the bus; only those keyed 群公告
            // are recorded.
            if ("群公告".equals(model.getKey())) {
                notices.add(model.getValue());
            }
        }
    }

    /**
     * JUnit makes a new test-class instance per test, so each test starts with an empty listener
     * list.
     */
    private final NoticeListener listener = new NoticeListener();
    private SettingChatGroupaAnnounActivity activity;
    private ActivitySettingChatGroupaAnnounBinding binding;

    @Before
    public void setUp() {
        StubServers.startOnce();
        Accounts.clearEvents();
        // The listener is registered after clearing events and unregistered in tearDown, so it
        // never receives events from another test.
        EventBus.getDefault().register(listener);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(listener);
        Accounts.clearEvents();
    }

    /** A new group of the current user with 李四 and 王五, its notice set to "旧公告". */
    private GroupInfoEntity newGroup() throws Exception {
        // The signed-in user becomes the creator, so registerNew or login has to run first.
        final UserInfo creator = ImApplication.userInfo;
        final String cgid = Accounts.answer(new Accounts.Request() {
            public void send(StringCallback callback) {
                // Members are passed as a comma-separated id list. The publish test later expects
                // the message's extra to be the creator id followed by this same list.
                SendRequest.createChatGroup(creator.getToken(), "公告测试群", "10002,10003", callback);
            }
        }).getJSONObject("data").getString("id");
        Accounts.answer(new Accounts.Request() {
            public void send(StringCallback callback) {
                SendRequest.publishNotify(creator.getToken(), cgid, "旧公告", callback);
            }
        });
        // The group is reloaded so the entity already holds "旧公告" when the screen opens.
        return load(cgid);
    }

    private GroupInfoEntity load(final String cgid) throws Exception {
        final UserInfo user = ImApplication.userInfo;
        JSONObject answer = Accounts.answer(new Accounts.Request() {
            public void send(StringCallback callback) {
                SendRequest.loadChatGroupInfo(user.getToken(), cgid, callback);
            }
        });
        // The full reply, including its data wrapper, is mapped; callers reach the group through
        // getData().
        return new Gson().fromJson(answer.toString(), GroupInfoEntity.class);
    }

    private void open(GroupInfoEntity group) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingChatGroupaAnnounActivity.class);
        if (group != null) {
            intent.putExtra("groupInfo", group);
        }
        activity = Robolectric.buildActivity(SettingChatGroupaAnnounActivity.class, intent).setup().get();
        // Without a group the screen closes at once, so no binding is taken.
        if (group != null) {
            binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        }
    }

    @Test
    public void creatorPublishesTheNoticeToAllMembers() throws Exception {
        Accounts.registerNew();
        GroupInfoEntity group = newGroup();
        open(group);
        assertEquals("旧公告", binding.content.getText().toString());
        assertEquals(View.VISIBLE, binding.topBar.cancel.getVisibility());
        assertEquals("群公告", binding.topBar.personalTitle.getText().toString());

        binding.content.setText("周五下午三点开会");
        // The publish button only opens a confirmation; nothing is sent until its positive button
        // is pressed.
        binding.topBar.determine.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该公告会通知全部群成员，是否发布？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Publishing is asynchronous, and the screen finishes once the server accepts it.
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });

        UniteUpdateDataModel sent = EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class);
        assertEquals("send_chatmessage", sent.getKey());
        JSONObject message = new JSONObject(sent.getValue());
        // The group message prefixes the notice with "@所有人" and a newline. For this input, that
        // gives "@所有人\n周五下午三点开会".
        assertEquals("@所有人\n周五下午三点开会", message.getString("content"));
        // The extra lists the creator id followed by both member ids, which are the targets of the
        // @-mention.
        assertEquals(group.getData().getCreatUser().getId() + ",10002,10003", message.getString("extra"));
        assertEquals(group.getData().getId(), message.getString("touser"));
        assertEquals("group", message.getString("type"));
        assertEquals(1, listener.notices.size());
        assertEquals("周五下午三点开会", listener.notices.get(0));
        // The server copy is reloaded to show that the notice was stored, not just broadcast.
        assertEquals("周五下午三点开会", load(group.getData().getId()).getData().getNotice());
    }

    @Test
    public void creatorClearsTheNoticeWithoutSendingAMessage() throws Exception {
        Accounts.registerNew();
        GroupInfoEntity group = newGroup();
        open(group);
        // Whitespace-only text counts as clearing: the confirmation changes, no chat message is
        // sent, and both the event and the stored notice become the empty string.
        binding.content.setText("  ");
        binding.topBar.determine.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定清空群公告？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // This null check relies on setUp having cleared sticky events, so any message sent here
        // would show up.
        assertNull(EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class));
        assertEquals(1, listener.notices.size());
        assertEquals("", listener.notices.get(0));
        assertEquals("", load(group.getData().getId()).getData().getNotice());
    }

    @Test
    public void otherMembersReadTheNoticeWithTheCreatorAndCannotPublish() throws Exception {
        Accounts.login(Accounts.LISI);
        GroupInfoEntity group = load("101");
        open(group);
        // A non-creator sees a read-only view: the edit box and both bar buttons are hidden, and
        // the container shows the notice with its author.
        assertEquals(View.GONE, binding.topBar.cancel.getVisibility());
        assertEquals(View.GONE, binding.topBar.determine.getVisibility());
        assertEquals(View.GONE, binding.content.getVisibility());
        assertEquals(View.VISIBLE, binding.container.getVisibility());
        assertEquals("张三", binding.userName.getText().toString());
        assertEquals(group.getData().getNotice(), binding.announ.getText().toString());
        // The time is the creator's ctime, formatted as yyyy-MM-dd HH:mm.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(group.getData().getCreatUser().getCtime())),
                binding.time.getText().toString());

        // The server too refuses a publish from anyone but the creator.
        binding.topBar.determine.performClick();
        // performClick runs the listener even on a GONE view, so this reaches the server-side
        // refusal.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("只有群主可以发布群公告", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The refused publish posts no notice and leaves the screen open.
        assertTrue(listener.notices.isEmpty());
    }

    @Test
    public void withoutGroupInfoTheScreenCloses() {
        // open(null) starts the activity without the extra.
        open(null);
        assertTrue(activity.isFinishing());
    }
}
