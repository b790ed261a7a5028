/*
 * Robolectric tests of the red-envelope open dialog, run against the stub servers. Each test first
 * logs in or registers through Accounts. It then builds a chat message whose extra carries a
 * redId, fetches that envelope with loadRed, and hands both to OpenHongbaoDialog. Assertions read
 * the dialog's views, the intents started on the host activity, toasts, the sticky EventBus event
 * and the chat_message table. A claim is answered asynchronously, so claim tests poll with
 * Accounts.waitFor instead of asserting right after the click.
 */
package com.veltera.im.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.RedEnvelopeEntity;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.R;
import com.veltera.im.activity.HongBaoDetailsActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.view.OpenHongbaoDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.StubServers;

/**
 * The open-envelope dialog. Seeded envelopes: 201 张三's lucky group envelope (3 packets,
 * one taken), 202 李四's for 张三, 203 Alice's exclusive group envelope taken by 张三, 205 expired.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenHongbaoDialogTest {

    /**
     * A plain Activity built fresh for each test hosts the dialog, so getNextStartedActivity only
     * sees intents started during that test.
     */
    private Activity activity;

    @Before
    public void setUp() {
        StubServers.startOnce();
        // Events are cleared both before and after each test, so a sticky event left by another
        // test cannot satisfy a getStickyEvent assertion here.
        Accounts.clearEvents();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        Accounts.clearEvents();
    }

    @Test
    public void ownUnopenedEnvelopeCanBeOpenedAndShowsDetails() throws Exception {
        // Login must come before message(), because message() reads ImApplication.userInfo for the
        // master id and, for friend messages, the receiver.
        Accounts.login(Accounts.ZHANGSAN);
        OpenHongbaoDialog dialog = show(message("201", "group", "10001", "false"));
        assertEquals("张三发的红包", text(dialog, R.id.hongbao_sender_tv));
        assertEquals("恭喜发财，大吉大利", text(dialog, R.id.hongbao_zhufu));
        // The status image is the open button: the open artwork together with an enabled view
        // means the envelope can still be claimed.
        assertImage(dialog, R.drawable.open_hongbao_img);
        assertTrue(dialog.findViewById(R.id.hongbao_status_img).isEnabled());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.hongbao_details).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.status_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.exclusive_lyaout).getVisibility());
    }

    @Test
    public void ownEnvelopeForSomeoneElseIsShut() throws Exception {
        Accounts.login(Accounts.LISI);
        // Here the signed-in account is the sender of a friend envelope meant for someone else. It
        // gets the shut artwork, a disabled button and no blessing text, and only the details link
        // stays usable.
        OpenHongbaoDialog dialog = show(message("202", "friend", "10002", "false"));
        assertImage(dialog, R.drawable.shut_hongbao_img);
        assertFalse(dialog.findViewById(R.id.hongbao_status_img).isEnabled());
        assertEquals(View.GONE, dialog.findViewById(R.id.hongbao_zhufu).getVisibility());

        // The details link dismisses the dialog and starts HongBaoDetailsActivity from the host
        // activity.
        dialog.findViewById(R.id.hongbao_details).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(HongBaoDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedExclusiveGroupEnvelopeShowsItsSender() throws Exception {
        Accounts.login(Accounts.ZHANGSAN);
        // The opened flag is "true" here. For an exclusive group envelope, that swaps the status
        // layout for the exclusive layout naming the sender.
        OpenHongbaoDialog dialog = show(message("203", "group", "10004", "true"));
        assertEquals("Alice的红包", text(dialog, R.id.hongbao_sender_tv));
        assertImage(dialog, R.drawable.shut_hongbao_img);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.hongbao_status).getVisibility());
        assertFalse(dialog.findViewById(R.id.hongbao_status_img).isEnabled());
        assertEquals(View.GONE, dialog.findViewById(R.id.status_layout).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.exclusive_lyaout).getVisibility());
        assertEquals("来自Alice", text(dialog, R.id.exclusive_send_name));
    }

    @Test
    public void claimMarksTheMessageOpenedPostsNoticesAndOpensDetails() throws Exception {
        // A fresh account has not taken a packet of envelope 201 yet, so the button is live. The
        // header also drops the "发" used in the sender's own view.
        Accounts.registerNew();
        final ChatMessage chatMessage = message("201", "group", "10001", "false");
        IMChatManager store = IMChatManager.getInstance(RuntimeEnvironment.getApplication());
        // Saving the message first lets column() read back the redOpenState that the claim writes
        // to chat_message.
        store.save(chatMessage);
        final OpenHongbaoDialog dialog = show(chatMessage);
        assertEquals("张三的红包", text(dialog, R.id.hongbao_sender_tv));
        assertImage(dialog, R.drawable.open_hongbao_img);
        // A one-element array lets the anonymous AdapterEvents hand the clicked object back to the
        // test.
        final Object[] clicked = new Object[1];
        dialog.setEvents(new AdapterEvents() {
            @Override
            public void Click(Object object) {
                clicked[0] = object;
            }
        });

        dialog.findViewById(R.id.hongbao_status_img).performClick();
        // The claim completes asynchronously, and the dialog dismisses itself once it succeeds, so
        // dismissal is the signal that the claim finished.
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !dialog.isShowing();
            }
        });

        // assertSame proves the callback receives the very instance given to the dialog, whose
        // fields the claim has updated in place.
        assertSame(chatMessage, clicked[0]);
        assertEquals("true", chatMessage.getRedOpenState());
        assertEquals("true", column(store, chatMessage.getClientId(), "redOpenState"));
        // The local notice of the claim is posted as a sticky CHAT_NEW_MESSAGE event whose value
        // is a JSON message.
        UniteUpdateDataModel local = EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class);
        assertEquals("CHAT_NEW_MESSAGE", local.getKey());
        assertEquals("你领取了张三的红包", new JSONObject(local.getValue()).getString("content"));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(HongBaoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The intent extra may be a serialized copy, so the test compares the clientId rather than
        // the object.
        assertEquals(chatMessage.getClientId(), ((ChatMessage) details.getSerializableExtra("chatMessage")).getClientId());
    }

    @Test
    public void refusedClaimToastsTheServersMsg() throws Exception {
        Accounts.registerNew();
        final OpenHongbaoDialog dialog = show(message("205", "group", "10002", "false"));
        dialog.findViewById(R.id.hongbao_status_img).performClick();
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A refused claim keeps the dialog open, so the test waits for the toast rather
                // than for a dismissal.
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("红包已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    /** A red-envelope message of the chat, as the chat list hands it to the dialog. */
    static ChatMessage message(String redId, String type, String from, String opened) throws Exception {
        ChatMessage message = new ChatMessage();
        message.setMaster(ImApplication.userInfo.getId());
        // nanoTime gives each message its own clientId, so the lookup in column() matches this
        // message's row only.
        message.setClientId(String.valueOf(System.nanoTime()));
        message.setType(type);
        message.setFromuser(from);
        message.setFromusernick("sender");
        // Group messages are addressed to group 101, and friend messages to the signed-in user.
        message.setTouser(type.equals("group") ? "101" : ImApplication.userInfo.getId());
        message.setContentType("hongbao");
        message.setRedOpenState(opened);
        message.setTime("2024-01-01 12:00:00");
        // The extra is nested twice: the outer JSON has type "7" and an "extra" field that is
        // itself a JSON string holding the redId. show() unwraps the same two layers.
        message.setExtra(new JSONObject().put("type", "7")
                .put("extra", new JSONObject().put("redId", redId).toString()).toString());
        return message;
    }

    private OpenHongbaoDialog show(ChatMessage message) throws Exception {
        final String redId = new JSONObject(new JSONObject(message.getExtra()).getString("extra")).getString("redId");
        final UserInfo user = ImApplication.userInfo;
        // Accounts.answer turns the callback-style request into its parsed JSON reply, so the
        // envelope is known before the dialog is built.
        JSONObject red = Accounts.answer(new Accounts.Request() {
            public void send(StringCallback callback) {
                SendRequest.loadRed(user.getToken(), redId, callback);
            }
        });
        OpenHongbaoDialog dialog = new OpenHongbaoDialog(activity, message, RedEnvelopeEntity.getInstanceFromJson(red.getJSONObject("data")));
        // The dialog is shown before it is returned, so its views can be looked up and isShowing
        // starts out true.
        dialog.show();
        return dialog;
    }

    private static String text(OpenHongbaoDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void assertImage(OpenHongbaoDialog dialog, int drawable) {
        ImageView image = (ImageView) dialog.findViewById(R.id.hongbao_status_img);
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the check
        // does not depend on pixel data.
        assertEquals(drawable, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private static String column(IMChatManager store, String clientId, String column) {
        // Only the column name is spliced into the SQL; the clientId is bound as a parameter. The
        // first column of the first row is returned.
        Cursor cursor = store.getReadableDatabase().rawQuery("SELECT " + column + " FROM chat_message WHERE clientId = ?", new String[]{clientId});
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }
}
