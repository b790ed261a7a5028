/*
 * Tests the app's long-press dialogs and its click guard without a server. setUp makes user 10001
 * the current user, so messages from 10001 count as the user's own, and builds a plain Activity to
 * host the dialogs. The chat menu test builds messages of several content types, senders and ages
 * and checks which items are visible or gone. The tap tests check that each item reports to the
 * listener and closes its dialog. The guard test times clicks against a one-second window.
 */
package com.veltera.im.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.OnClickEvents;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.view.ChatOnLongDialog;
import com.veltera.im.view.ImageViewDetailsOnLongDialog;
import com.veltera.im.view.OnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The long-press menus of chat messages and images, and the double-click guard. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Only the id is set; the dialogs compare it with a message's fromuser.
        UserInfo me = new UserInfo();
        me.setId("10001");
        ImApplication.setUserInfo(me);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Time is written as yyyy-MM-dd HH:mm:ss, ageMillis before now; with 60 * 1000 the message is
     * one minute old.
     */
    private ChatMessage message(String contentType, String from, long ageMillis, String serveId) {
        ChatMessage message = new ChatMessage();
        message.setContentType(contentType);
        message.setFromuser(from);
        message.setServeId(serveId);
        message.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - ageMillis)));
        return message;
    }

    @Test
    public void chatMenuOffersItemsByContentTypeAndRecallsOnlyFreshOwnMessages() {
        // A one-minute-old own text message with a server id gets every text item, recall
        // included.
        ChatOnLongDialog own = new ChatOnLongDialog(activity, message("txt", "10001", 60 * 1000, "s1"));
        assertShown(own, R.id.content_clipboard, R.id.collection_tv, R.id.send_message, R.id.recall_message, R.id.delete_tv);
        assertHidden(own, R.id.conversion_text_tv, R.id.add_emotion);

        // The same message at three minutes old loses recall, so the time limit lies between one
        // and three minutes.
        assertHidden(new ChatOnLongDialog(activity, message("txt", "10001", 3 * 60 * 1000, "s1")), R.id.recall_message);
        assertHidden(new ChatOnLongDialog(activity, message("txt", "10001", 60 * 1000, "")), R.id.recall_message);
        // Messages from another user, here 10002, never offer recall.
        assertHidden(new ChatOnLongDialog(activity, message("txt", "10002", 60 * 1000, "s1")), R.id.recall_message);

        // Audio offers conversion to text but no copy or forward.
        ChatOnLongDialog audio = new ChatOnLongDialog(activity, message("audio", "10002", 0, "s2"));
        assertShown(audio, R.id.conversion_text_tv, R.id.collection_tv);
        assertHidden(audio, R.id.content_clipboard, R.id.send_message, R.id.add_emotion);

        ChatOnLongDialog pic = new ChatOnLongDialog(activity, message("pic", "10002", 0, "s3"));
        assertShown(pic, R.id.add_emotion, R.id.collection_tv, R.id.send_message);

        // Messages of type hongbao offer neither collection nor add-emotion.
        assertHidden(new ChatOnLongDialog(activity, message("hongbao", "10002", 0, "s4")), R.id.collection_tv, R.id.add_emotion);
    }

    @Test
    public void chatMenuTapReachesTheListenerAndCloses() {
        final ChatMessage message = message("txt", "10001", 0, "s1");
        ChatOnLongDialog dialog = new ChatOnLongDialog(activity, message);
        final List<Object> got = new ArrayList<>();
        // setmEvents receives the tapped view and the dialog's own message object, which the test
        // checks by identity.
        dialog.setmEvents(new OnClickEvents() {
            @Override
            public void onClick(View view, ChatMessage chatMessage) {
                got.add(view.getId());
                got.add(chatMessage);
            }
        });
        // Shown first so the dialog's views exist and can be clicked.
        dialog.show();
        dialog.findViewById(R.id.delete_tv).performClick();
        assertEquals(R.id.delete_tv, got.get(0));
        assertSame(message, got.get(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void imageMenuReportsItsLabels() {
        final List<String> got = new ArrayList<>();
        CustomClickEvents events = new CustomClickEvents() {
            @Override
            public void Click(View view, String content) {
                got.add(content);
            }
        };
        // A new dialog is built for each item because every tap closes the dialog it came from.
        int[] items = {R.id.save_image, R.id.scanQRCode, R.id.send_msg};
        for (int id : items) {
            ImageViewDetailsOnLongDialog dialog = new ImageViewDetailsOnLongDialog(activity);
            dialog.setmCustomClickEvents(events);
            dialog.show();
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
        // Labels arrive in click order: save_image, then scanQRCode, then send_msg.
        assertEquals("保存", got.get(0));
        assertEquals("二维码", got.get(1));
        assertEquals("转发", got.get(2));
    }

    @Test
    public void clickGuardDropsClicksWithinASecond() throws Exception {
        final int[] accepted = new int[1];
        View view = new View(activity);
        // The app's guarded listener; the overridden OnClickListener method is called only for
        // clicks the guard lets through.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void OnClickListener(View v) {
                accepted[0]++;
            }
        });
        view.performClick();
        // The second click comes straight after the first, so it falls inside the window and is
        // dropped.
        view.performClick();
        assertEquals(1, accepted[0]);
        // 1050 ms passes the one-second window with 50 ms to spare, so the next click counts.
        Thread.sleep(1050);
        view.performClick();
        assertEquals(2, accepted[0]);
    }

    private static void assertShown(ChatOnLongDialog dialog, int... ids) {
        for (int id : ids) {
            // The resource entry name is the assertion message, so a failure names the view that
            // was wrong.
            assertEquals(dialog.getContext().getResources().getResourceEntryName(id), View.VISIBLE, dialog.findViewById(id).getVisibility());
        }
    }

    private static void assertHidden(ChatOnLongDialog dialog, int... ids) {
        for (int id : ids) {
            // Hidden means GONE; an INVISIBLE view would fail this check.
            assertTrue(dialog.getContext().getResources().getResourceEntryName(id), dialog.findViewById(id).getVisibility() == View.GONE);
        }
    }
}
