/*
 * Runs MsgPushService under Robolectric against the push and IM servers from StubServers. Pushes
 * are sent as another user through SendRequest.pushAVChatMsg, and the effects are read as
 * notifications, sticky EventBus events and the service's log lines. start logs user 10001 in,
 * builds the service from the intent the app sends, and waits for the register acknowledgement.
 * Tests advance the main looper by exact amounts to drive the 3 s heartbeat and reconnect timers,
 * while socket threads run in real time; waitFor bridges the two clocks. tearDown waits for the
 * shared PushSocketThread to disconnect so tests never meet an earlier connection.
 */
package com.veltera.baseim.service.longgangdama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.socket.PushSocketThread;
import com.veltera.im.activity.IMChatActivity;
import com.veltera.im.application.ImApplication;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.io.DataOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.Call;
import server.StubServers;

/** The push service against the push server stand-in, with pushes sent through the IM server's push/push. */
@RunWith(RobolectricTestRunner.class)
public class MsgPushServiceTest {

    private Application app;
    private ServiceController<MsgPushService> controller;

    @Before
    public void setUp() {
        StubServers.startOnce();
        app = RuntimeEnvironment.getApplication();
        // EventBus's default bus and the logged-in user are static state, so both are reset before
        // each test.
        EventBus.getDefault().removeAllStickyEvents();
        ImApplication.setUserInfo(null);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
            // onDestroy closes the shared socket on a thread of its own; let it finish before the next test connects
            waitFor(() -> !PushSocketThread.getInstance().isConnected());
        }
        ImApplication.setUserInfo(null);
    }

    @Test
    public void pushShowsANotificationAndHeartbeatsAreAnswered() throws Exception {
        MsgPushService.startMsgPushService(app);
        // With no user set, the start call sends no intent at all.
        assertNull("no user, no service", shadowOf(app).getNextStartedService());

        start();
        push("李四的视频通话", "视频通话邀请", "1");

        // Extra 1 only shows a notification; no sticky friend-request event is posted.
        Notification notification = waitForNotification("李四的视频通话");
        assertEquals("视频通话邀请", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(EventBus.getDefault().getStickyEvent(MainMessage.class));
        // a tap opens the chat with the sender the payload names
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(IMChatActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("李四的视频通话", ((UserInfo) tap.getSerializableExtra("userInfo")).getName());

        // a payload with no extra is shown and the reader goes on to the next one
        push("钱七", "没有附加信息", "");
        // If the empty extra had broken the reader, this push and the next would never show and an
        // error line would be logged.
        assertNotNull(waitForNotification("钱七"));
        push("孙八", "下一条消息", "1");
        assertNotNull(waitForNotification("孙八"));
        assertEquals(0, logs("ReceiveMsg: error"));

        // each beat is answered by the server and schedules the next one 3 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> logs("发送心跳成功") == 1 && logs("心跳回执成功") == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> logs("发送心跳成功") == 2 && logs("心跳回执成功") == 2);
    }

    @Test
    public void extraTypeTwoBecomesAStickyFriendRequest() throws Exception {
        start();
        push("王五", "请求加为好友", "2");

        // Extra 2 turns the push into a sticky MainMessage keyed friend_request, whose value is
        // JSON with the push's title and content.
        waitFor(() -> EventBus.getDefault().getStickyEvent(MainMessage.class) != null);
        MainMessage message = EventBus.getDefault().getStickyEvent(MainMessage.class);
        assertEquals("friend_request", message.getKey());
        JSONObject value = new JSONObject(message.getValue());
        assertEquals("王五", value.getString("title"));
        assertEquals("请求加为好友", value.getString("info"));
        assertNotNull(waitForNotification("王五"));
    }

    @Test
    public void droppedConnectionIsRetriedAfterThreeSeconds() throws Exception {
        start();
        // Closing the socket from the client side makes the reader log its error once, which
        // queues a reconnect.
        PushSocketThread.getInstance().AllClose();
        waitFor(() -> logs("ReceiveMsg: error") == 1);
        // The short real sleep lets the reader thread post its reconnect before looper time moves,
        // so the 3 s delay counts from the drop.
        Thread.sleep(100);

        // At 2.9 s the reconnect has not run: the socket is still closed and only the first
        // register is acknowledged. The remaining 0.1 s makes it fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        Thread.sleep(300);
        assertFalse(PushSocketThread.getInstance().isConnected());
        assertEquals(1, logs("注册回执成功"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> logs("注册回执成功") == 2);
        assertTrue(PushSocketThread.getInstance().isConnected());
        push("赵六", "重新连接后的消息", "1");
        assertNotNull(waitForNotification("赵六"));
    }

    @Test
    public void afterTheServerDropsTheConnectionOneConnectionReadsAndBeats() throws Exception {
        start();
        // At 1 s the next beat is 2 s away, which is why the heartbeat failure below needs a 2 s
        // advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A broken frame makes the push server drop the connection: the reader fails now and the
        // heartbeat 2 s later, and each queues a reconnect.
        DataOutputStream out = PushSocketThread.getInstance().getDOS();
        out.writeInt(1);
        out.write('x');
        waitFor(() -> logs("ReceiveMsg: error") == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> logs("发送心跳失败") == 1);
        // Looper time is now 4 s, so the reader's reconnect, queued at 1 s, is due. The
        // heartbeat's, queued at 3 s, falls due at 6 s during the loop and must not open a second
        // connection. The register count of 2 after the loop checks this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> logs("注册回执成功") == 2);

        for (int beat = 1; beat <= 3; beat++) {
            final int beats = beat;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            waitFor(() -> logs("心跳回执成功") == beats);
        }
        assertEquals(2, logs("注册回执成功"));
        push("赵六", "断线后的消息", "1");
        assertNotNull(waitForNotification("赵六"));
    }

    @Test
    public void dropSeenByReaderAndHeartbeatAtOnceReconnectsOnce() throws Exception {
        start();
        // the connection drops just before the first beat: both reconnects fall due together
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        DataOutputStream out = PushSocketThread.getInstance().getDOS();
        out.writeInt(1);
        out.write('x');
        waitFor(() -> logs("ReceiveMsg: error") == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        waitFor(() -> logs("发送心跳失败") == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> logs("注册回执成功") == 2);
        // Half a second of real time gives a second reconnect room to register. Exactly two
        // register frames sent means only one reconnect got through.
        Thread.sleep(500);
        assertEquals(2, logs("sendMsg: 注册"));
    }

    @Test
    public void logoutWithNoConnectionStillStopsTheService() throws Exception {
        // No socket was ever opened; the logout command must still end with the service stopped.
        MsgPushService.stopMsgPushService(app);
        controller = Robolectric.buildService(MsgPushService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> shadowOf(app).getNextStoppedService() != null);
    }

    @Test
    public void stopSendsTheLogoutFrameAndTheServiceStops() throws Exception {
        start();

        MsgPushService.stopMsgPushService(app);
        Intent logout = shadowOf(app).getNextStartedService();
        // Stopping is a start intent whose logout extra is "logout", delivered to the running
        // service as its second start command.
        assertEquals("logout", logout.getStringExtra("logout"));
        controller.withIntent(logout).startCommand(0, 2);

        waitFor(() -> logs("注销成功") == 1);
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(MsgPushService.class.getName(), stopped.getComponent().getClassName());
        // The push call itself still succeeds, but its data.online flag shows the server no longer
        // has the user connected.
        assertFalse("the server took the user off line", push("注销后", "注销后的消息", "1").getJSONObject("data").getBoolean("online"));
    }

    /** Starts the service for user 10001 as the app does and waits until the push server acknowledges the register frame. */
    private void start() throws Exception {
        UserInfo user = new UserInfo();
        // The same id and token that SendRequestTest's login gets back for the seeded account.
        user.id = "10001";
        user.token = "token_zhangsan_10001";
        user.name = "张三";
        ImApplication.setUserInfo(user);

        MsgPushService.startMsgPushService(app);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(MsgPushService.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildService(MsgPushService.class, intent).create().startCommand(0, 1);
        // Each test therefore begins with a live connection and exactly one register
        // acknowledgement logged.
        waitFor(() -> logs("注册回执成功") == 1);
    }

    /** push/push from 李四 to 10001; the IM server's answer. */
    private JSONObject push(String title, String content, String extra) throws Exception {
        final String[] answer = new String[1];
        SendRequest.pushAVChatMsg("token_lisi_10002", "10001", title, content, extra, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors become a failing JSON answer, so the assertion below shows the exception
                // text instead of waitFor timing out.
                answer[0] = "{\"success\":false,\"msg\":\"" + e + "\"}";
            }

            @Override
            public void onResponse(String response, int id) {
                answer[0] = response;
            }
        });
        waitFor(() -> answer[0] != null);
        JSONObject json = new JSONObject(answer[0]);
        assertTrue(answer[0], json.getBoolean("success"));
        return json;
    }

    private Notification waitForNotification(final String title) throws Exception {
        final Notification[] found = new Notification[1];
        waitFor(() -> {
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                // String.valueOf turns a missing title into "null", so equals never sees null. If
                // several notifications share a title, the last one matches.
                if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                    found[0] = n;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** How many of the service's log lines contain the text (the service logs each reply of the server). */
    private static int logs(String text) {
        int count = 0;
        // Only lines under the service's tag, IM_SERVICE_PACKAGE, are counted. Exact counts such
        // as == 1 rely on the log starting empty in each test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MsgPushService.IM_SERVICE_PACKAGE)) {
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        boolean done = condition.call();
        // Checks once before waiting, then up to 100 rounds of 50 ms, about 5 s, idling the main
        // looper each round. idle only runs tasks already due and does not advance looper time, so
        // timers still need idleFor.
        for (int i = 0; i < 100 && !done; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            done = condition.call();
        }
        assertTrue("timed out", done);
    }
}
