/*
 * Robolectric tests for the friends tab of the main activity. openFriends builds MainActivity,
 * taps the friend tab and idles the main looper so the fragment tagged "friend" exists. It keeps
 * the controller, activity and fragment binding in fields for the helpers. Tests wait for the
 * friend list from the servers started by StubServers, then check sorting, counts, the sidebar,
 * the header rows, the title-bar popup menu, and the routing of scanned codes through the camera
 * permission flow. scan() and lastStarted() feed scanner results back through the activity and
 * drain Robolectric's started-activity queues, so each check sees only the intent its own action
 * started.
 */
package com.veltera.im.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.AddFriendActivity;
import com.veltera.im.activity.AddNewFriendActivity;
import com.veltera.im.activity.ChatGroupListActivity;
import com.veltera.im.activity.CreateChatGroupActivity;
import com.veltera.im.activity.JoinGroupActicity;
import com.veltera.im.activity.MainActivity;
import com.veltera.im.activity.UserInfoActivity;
import com.veltera.im.databinding.FragmentMainFriendListLayoutBinding;
import com.veltera.im.utils.PermissionUtils;
import com.veltera.im.view.SidebarTemp;
import com.zxing.CommonScanActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.StubServers;

/** The friends tab's list, sidebar, header rows, title-bar menu, scan routing and friend tap. */
@RunWith(RobolectricTestRunner.class)
public class MainFriendListFragmentTest {

    /**
     * Set only by openFriends. tearDown destroys the activity only when a test built one, since
     * one test never opens MainActivity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private FragmentMainFriendListLayoutBinding binding;

    @Before
    public void setUp() throws Exception {
        StubServers.startOnce();
        Accounts.clearEvents();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Accounts.clearEvents();
    }

    /**
     * Tapping the tab adds the fragment tagged "friend". Idling runs the pending transaction so
     * findFragmentByTag does not return null.
     */
    private void openFriends() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.tab_friend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment friends = activity.getSupportFragmentManager().findFragmentByTag("friend");
        binding = DataBindingUtil.getBinding(friends.getView());
    }

    /**
     * Logs in first so the fragment loads that account's friends. Then waits for the four listed
     * entries and idles so the rows are laid out.
     */
    private void openFriendsOf(String phone) throws Exception {
        Accounts.login(phone);
        openFriends();
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return binding.FriendList.getAdapter().getItemCount() == 4;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void friendsAreSortedIntoLetterSectionsAndRefetchedAfterUpdate() throws Exception {
        openFriendsOf(Accounts.ZHANGSAN);

        // Carol is blocked; the rest sort by initial letter (pinyin for Chinese names).
        assertEquals("Alice", name(0));
        assertEquals("Bob", name(1));
        assertEquals("李四", name(2));
        assertEquals("王五", name(3));
        // The count text shows four, matching the listed entries, so the blocked friend is not
        // counted.
        assertEquals("4个好友", binding.FriendChatsum.getText().toString());
        // Position 2 starts the L section, so its catalog header is visible and shows that letter.
        assertEquals("L", catalog(2));
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.catalog).getVisibility());

        // 更新好友 empties the list; the next resume fetches it whole again.
        UniteUpdateDataModel update = new UniteUpdateDataModel();
        update.setKey("更新好友");
        EventBus.getDefault().postSticky(update);
        // Both the adapter count and the child count must reach zero, so the list is cleared on
        // screen as well as in the data.
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return binding.FriendList.getAdapter().getItemCount() == 0 && binding.FriendList.getChildCount() == 0;
            }
        });
        // The fragment removes the sticky update after handling it, so no later subscriber
        // receives it again.
        assertNull(EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class));
        // Pausing and resuming is what triggers the fresh fetch of the whole list.
        controller.pause().resume();
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return binding.FriendList.getAdapter().getItemCount() == 4;
            }
        });
        assertEquals("4个好友", binding.FriendChatsum.getText().toString());
    }

    @Test
    public void userWithoutFriendsGetsAnEmptyList() throws Exception {
        // A new account has no friends, and the adapter count is already zero before loading ends.
        // The wait is therefore on the "0个好友" text, which appears only once loading ends.
        Accounts.registerNew();
        openFriends();
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "0个好友".equals(binding.FriendChatsum.getText().toString());
            }
        });
        assertEquals(0, binding.FriendList.getAdapter().getItemCount());
    }

    /**
     * The short 320x400 dp screen keeps the fourth friend below the fold, so reaching it needs a
     * scroll.
     */
    @Test
    @Config(qualifiers = "w320dp-h400dp")
    public void sidebarLetterScrollsToItsFirstFriend() throws Exception {
        openFriendsOf(Accounts.ZHANGSAN);
        final LinearLayoutManager lm = (LinearLayoutManager) binding.FriendList.getLayoutManager();
        assertTrue("王五 starts off screen", lm.findLastVisibleItemPosition() < 3);

        // Entries: the top entry, A, B, L, W and "#"; W is the fifth.
        SidebarTemp sidebar = binding.sidebar;
        // The sidebar entries are centred vertically and each is at most 18 dp tall. For example,
        // a sidebar 600 px tall at density 2 gives min(100, 36) = 36 px per entry and a 216 px
        // column starting at 192. That puts y at 192 + 4.5 × 36 = 354, the middle of the fifth
        // entry, W.
        float itemHeight = Math.min(sidebar.getHeight() / 6f, 18 * sidebar.getResources().getDisplayMetrics().density);
        float y = (sidebar.getHeight() - itemHeight * 6) / 2 + itemHeight * 4.5f;
        // ACTION_DOWN selects the letter and shows it in the floating header; the ACTION_UP that
        // follows ends the touch.
        sidebar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, sidebar.getWidth() / 2f, y, 0));
        assertEquals("W", binding.floatingHeader.getText().toString());
        assertEquals(View.VISIBLE, binding.floatingHeader.getVisibility());
        sidebar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, sidebar.getWidth() / 2f, y, 0));

        // The looper is advanced in 50 ms steps, at most 100 times (5 s of clock), until position
        // 3 comes on screen.
        for (int i = 0; i < 100 && lm.findLastVisibleItemPosition() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(lm.findFirstVisibleItemPosition() <= 3 && lm.findLastVisibleItemPosition() >= 3);
    }

    @Test
    public void headerRowsShowBadgeAndOpenNewFriendsAndGroups() throws Exception {
        // A friend_request sticky posted before the tab opens is picked up when the fragment
        // starts and shows the new-friend badge.
        MainMessage request = new MainMessage();
        request.setKey("friend_request");
        EventBus.getDefault().postSticky(request);
        openFriendsOf(Accounts.ZHANGSAN);
        assertEquals(View.VISIBLE, binding.header.newFriendPrompt.getVisibility());
        // An unread friends_notice saved to the store is the row that opening new friends must
        // mark as read.
        ChatMessage notice = new ChatMessage();
        notice.setType("friends_notice");
        notice.setMsgState("unread");
        notice.setClientId("notice-1");
        IMChatManager store = IMChatManager.getInstance(activity);
        store.save(notice);

        // One click must clear the badge, set the notice's msgState to read, post
        // friend_request_read and start AddNewFriendActivity.
        binding.header.newFriend.performClick();
        assertEquals(View.GONE, binding.header.newFriendPrompt.getVisibility());
        Cursor state = store.getReadableDatabase().rawQuery("SELECT msgState FROM chat_message WHERE clientId = ?", new String[]{"notice-1"});
        state.moveToFirst();
        assertEquals("read", state.getString(0));
        state.close();
        assertEquals("friend_request_read", EventBus.getDefault().getStickyEvent(MainMessage.class).getKey());
        assertEquals(AddNewFriendActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        binding.header.group.performClick();
        assertEquals(ChatGroupListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void titleBarMenuOpensScannerAddFriendAndGroupChat() throws Exception {
        openFriendsOf(Accounts.ZHANGSAN);

        PopupWindow menu = openMenu();
        // Choosing an entry dismisses the popup, so each later action opens the menu again.
        menu.getContentView().findViewById(R.id.addFriend).performClick();
        assertFalse(menu.isShowing());
        assertEquals(AddFriendActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        openMenu().getContentView().findViewById(R.id.openGroupChat).performClick();
        assertEquals(CreateChatGroupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Without the camera permission it is asked for and the scanner does not open yet.
        openMenu().getContentView().findViewById(R.id.openScan).performClick();
        // Drains every start; the scanner must not be among them until the permission is given.
        Intent started = lastStarted();
        assertTrue(started == null || started.getComponent() == null
                || !CommonScanActivity.class.getName().equals(started.getComponent().getClassName()));
        // The fragment's request is recorded on the activity's shadow, and its code and
        // permissions are passed back unchanged.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));

        // The answer reaches the fragment through its Activity: a refusal offers the app's settings,
        // a grant opens the scanner.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The permissions are granted on the application as well as reported as granted, so both
        // agree when the fragment reacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(CommonScanActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void scanResultsAreRoutedByForm() throws Exception {
        openFriendsOf(Accounts.ZHANGSAN);
        // Granting the camera up front lets every scan() open the scanner directly, without the
        // request flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.camera);

        // A plain userId: prefix opens the card with the id in the friendId extra.
        Intent card = scan("userId:10002");
        assertEquals(UserInfoActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("10002", card.getStringExtra("friendId"));

        // A link with a userId query parameter routes the same way. A join link with groupId opens
        // the join screen with the id in cgid.
        Intent link = scan("http://im-server.example:10001/card?userId=10003");
        assertEquals(UserInfoActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("10003", link.getStringExtra("friendId"));

        Intent group = scan("http://im-server.example:10001/join?groupId=101");
        assertEquals(JoinGroupActicity.class.getName(), group.getComponent().getClassName());
        assertEquals("101", group.getStringExtra("cgid"));

        // An empty id stops at the toast.
        assertNull(scan("http://im-server.example:10001/card?userId="));
        assertEquals("名片不存在", ShadowToast.getTextOfLatestToast());
        // An empty groupId also starts nothing.
        assertNull(scan("http://im-server.example:10001/join?groupId="));

        // Any other URL is handed to a VIEW intent with the scanned text as its data.
        Intent other = scan("https://example.org/page");
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("https://example.org/page", other.getDataString());

        // Text that no installed app opens gets a toast, not a crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves an intent, so this text reaches the fragment's toast path. It is switched off
        // again afterwards so that later starts are not checked.
        assertNull(scan("会议室 3 的 Wi-Fi 密码"));
        assertEquals("无法打开该二维码", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // The routed screens show what the codes name.
        final UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class, card).setup().get();
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "李四".equals(((TextView) user.findViewById(R.id.user_name)).getText().toString());
            }
        });
        final JoinGroupActicity join = Robolectric.buildActivity(JoinGroupActicity.class, group).setup().get();
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "周末聚会".equals(((TextView) join.findViewById(R.id.group_name)).getText().toString());
            }
        });
    }

    @Test
    public void unknownScannedUserToastsTheServersMsg() throws Exception {
        // The card is opened directly with an id the server doesn't know. The screen toasts the
        // server's message and leaves the name empty.
        Accounts.login(Accounts.ZHANGSAN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        intent.putExtra("friendId", "99999");
        final UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) user.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void friendTapOpensTheirCard() throws Exception {
        openFriendsOf(Accounts.ZHANGSAN);
        // Row 1 is the second friend in sorted order. The tap passes that UserInfo as the
        // serializable "user" extra, which UserInfoActivity shows right after setup without
        // waiting.
        row(1).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), card.getComponent().getClassName());
        UserInfo bob = (UserInfo) card.getSerializableExtra("user");
        assertEquals("Bob", bob.getName());

        UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class, card).setup().get();
        assertEquals("Bob", ((TextView) user.findViewById(R.id.user_name)).getText().toString());
    }

    private PopupWindow openMenu() {
        // The root tab shows no way back, and its menu button shows a word.
        assertEquals(View.GONE, binding.titlebar.getLeftView().getVisibility());
        // The text button is the title bar's third child; clicking it shows the popup checked
        // below.
        TextView menuButton = (TextView) ((ViewGroup) binding.titlebar).getChildAt(2);
        assertTrue(menuButton.isShown() && menuButton.getText().length() > 0);
        menuButton.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu;
    }

    /** Opens the scanner from the menu and hands the fragment its result. */
    private Intent scan(String content) {
        // The menu is reopened on each call because choosing an entry dismisses it.
        openMenu().getContentView().findViewById(R.id.openScan).performClick();
        Intent scanner = lastStarted();
        // The scanner starts only when the camera permission is held, so callers grant it first.
        assertEquals(CommonScanActivity.class.getName(), scanner.getComponent().getClassName());
        Intent result = new Intent();
        result.putExtra("ScanningResult", content);
        // receiveResult delivers RESULT_OK to the activity, with the scanned text under
        // ScanningResult, and the activity passes it on to the fragment. The intent started in
        // response, or null, is returned.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, result);
        return lastStarted();
    }

    /** The activity started last (Robolectric logs every start in both of its start queues). */
    private Intent lastStarted() {
        // Keeps only the last intent of the plain queue. The for-result queue is emptied too, so
        // both queues are empty for the next call.
        Intent last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = next;
        }
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // drained
        }
        return last;
    }

    private View row(int position) {
        // Scrolls first so a holder exists even for rows below the fold; idling lets the layout
        // run.
        binding.FriendList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = binding.FriendList.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.friend_name)).getText().toString();
    }

    private String catalog(int position) {
        return ((TextView) row(position).findViewById(R.id.catalog)).getText().toString();
    }
}
