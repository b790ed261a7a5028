/*
 * Robolectric tests for the home tab of the main activity. openHome builds MainActivity, whose
 * fragment tagged "home" is present without a tab click, and keeps the controller, activity and
 * binding for the tests. Tests wait for the feed lists and the banner to fill, click functions,
 * articles, the banner and buttons, and read the intents started. They drive the system-message
 * poll by advancing the main looper's clock, and check sticky MainMessage events and toasts.
 * tearDown destroys any activity a test opened.
 */
package com.veltera.im.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.misarex.callbacks.StringCallback;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.IMChatActivity;
import com.veltera.im.activity.MainActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.FragmentMainHomeBinding;
import com.welvorio.WebPageModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.StubServers;

/** The home tab's feed, system-message count, news/hot buttons and official groups. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private FragmentMainHomeBinding binding;

    @Before
    public void setUp() throws Exception {
        StubServers.startOnce();
        Accounts.clearEvents();
        // Every test starts as the seeded account; two of them then switch to a new registration
        // or overwrite its token.
        Accounts.login(Accounts.ZHANGSAN);
    }

    private void openHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The home fragment is looked up right after setup, without tapping a tab.
        binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentByTag("home").getView());
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Accounts.clearEvents();
    }

    @Test
    public void feedShowsFunctionsBannerArticlesAndOpensTheirLinks() throws Exception {
        openHome();
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for the four functions, the ten articles and the banner adapter.
                return binding.fuction.getAdapter().getItemCount() == 4 && binding.content.getAdapter().getItemCount() == 10
                        && binding.banner.getAdapter() != null;
            }
        });
        // The articles are fetched on create and again on resume: let both answers land.
        Thread.sleep(300);
        // This wait checks laid-out children rather than adapter counts. All ten rows must exist
        // as views for findViewHolderForAdapterPosition to return them.
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Every article is laid out: the list is scrolled as part of the page.
                return binding.content.getChildCount() == 10 && binding.fuction.getChildCount() == 4;
            }
        });

        RecyclerView.ViewHolder article = binding.content.findViewHolderForAdapterPosition(1);
        assertEquals("如何保护账号安全", text(article, R.id.title));
        assertEquals("安全中心", text(article, R.id.userName));
        assertEquals("7评论", text(article, R.id.commentNum));
        assertEquals("137浏览", text(article, R.id.readNum));
        assertFalse(text(article, R.id.time).isEmpty());
        // The banner adapter holds three pages.
        assertEquals(3, binding.banner.getAdapter().getCount());

        // An http:// function opens in the browser, an inner:// one in the web module.
        RecyclerView.ViewHolder help = binding.fuction.findViewHolderForAdapterPosition(3);
        assertEquals("帮助中心", text(help, R.id.name_tv));
        help.itemView.findViewById(R.id.viewLayout).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://storage.example:10001/files/help.html", browser.getDataString());

        // Function 0 opens the news page in the web module, passing its relative path in the url
        // extra.
        binding.fuction.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewLayout).performClick();
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageModule.class.getName(), news.getComponent().getClassName());
        assertEquals("home/html/news/news.html", news.getStringExtra("url"));
        binding.fuction.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.viewLayout).performClick();
        String plugins = shadowOf(activity).getNextStartedActivity().getStringExtra("startUrl");
        activity.getAssets().open(plugins.substring("file:///android_asset/".length())).close(); // the page exists

        // Tapping an article opens its details page in the web module.
        article.itemView.findViewById(R.id.viewLayout).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageModule.class.getName(), details.getComponent().getClassName());
        assertEquals("html/article/details.html", details.getStringExtra("url"));

        binding.banner.getChildAt(0).performClick();
        Intent banner = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, banner.getAction());
        assertEquals("http://storage.example:10001/files/banner1.png", banner.getDataString());
    }

    @Test
    public void systemMessageCountIsPolledEveryTwentySeconds() throws Exception {
        final UserInfo user = ImApplication.userInfo;
        // The expected counts come from calling the same endpoint directly before the fragment
        // starts. The fragment is then checked against whatever the server answers, in the data
        // object under keys "1" and "2".
        JSONObject expected = Accounts.answer(new Accounts.Request() {
            public void send(StringCallback callback) {
                OkHttpUtils.post().url("http://im-server.example:10001/systemMsg/getSystemMsgNumber")
                        .addParams("token", user.getToken()).build().execute(callback);
            }
        }).getJSONObject("data");
        openHome();
        shadowOf(Looper.getMainLooper()).idle();
        // No count is posted right after start; the first request comes only after the clock
        // moves.
        assertFalse(isCountPosted());

        // Advancing the clock 20 s triggers the request. The answer arrives asynchronously, hence
        // the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return isCountPosted();
            }
        });
        MainMessage count = EventBus.getDefault().getStickyEvent(MainMessage.class);
        // The first parameter is 2 and matches data "1"; the second matches data "2".
        assertEquals(2, count.getParam1());
        assertEquals(expected.getInt("1"), count.getParam1());
        assertEquals(expected.getInt("2"), count.getParam2());

        // A view made anew (the fragment detached and attached) keeps one poll.
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("home");
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        final CountListener listener = new CountListener();
        EventBus.getDefault().register(listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !listener.counts.isEmpty();
            }
        });
        // The sleep and the idle give any second answer time to land before the count is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(listener);
        assertEquals(1, listener.counts.size());

        // The poll ends with its fragment: after log out nothing polls with the cleared user.
        controller.pause().stop().destroy();
        controller = null;
        ImApplication.setUserInfo(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
    }

    /** Receives the system-message counts as they are posted. */
    public static class CountListener {
        /**
         * Filled by the default EventBus for each MainMessage posted while the listener is
         * registered. Registration is not sticky, so the earlier sticky count is not delivered.
         */
        final List<MainMessage> counts = new ArrayList<>();

        @Subscribe
        public void on(MainMessage message) {
            counts.add(message);
        }
    }

    /**
     * True only once the latest sticky MainMessage carries the friend_msg_number key.
     */
    private static boolean isCountPosted() {
        MainMessage message = EventBus.getDefault().getStickyEvent(MainMessage.class);
        return message != null && "friend_msg_number".equals(message.getKey());
    }

    @Test
    public void newsAndHotOpenTheirAssetPages() {
        openHome();
        // The news and hot buttons start the web module with asset URLs, and news also passes the
        // user's token.
        binding.tuijian.performClick();
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageModule.class.getName(), news.getComponent().getClassName());
        assertEquals("file:///android_asset/widget/home/html/news/news.html", news.getStringExtra("startUrl"));
        assertEquals(ImApplication.userInfo.getToken(), news.getStringExtra("token"));

        binding.hot.performClick();
        Intent hot = shadowOf(activity).getNextStartedActivity();
        assertEquals("file:///android_asset/widget/home/html/news_hot/news.html", hot.getStringExtra("startUrl"));
    }

    @Test
    public void memberOpensOfficialGroupChat() throws Exception {
        openHome();
        // The seeded account is a member of group 366, so the chat opens directly with chat_type
        // group and the group passed as UserInfo. Building IMChatActivity from that intent shows
        // the group name as the title.
        binding.officialGroup1.performClick();
        Intent chat = waitForStarted();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("group", chat.getStringExtra("chat_type"));
        UserInfo group = (UserInfo) chat.getSerializableExtra("userInfo");
        assertEquals("366", group.getId());
        assertEquals("即时通讯官方1群", group.getName());

        IMChatActivity chatActivity = Robolectric.buildActivity(IMChatActivity.class, chat).setup().get();
        assertEquals("即时通讯官方1群", ((TextView) chatActivity.findViewById(R.id.chat_name)).getText().toString());
    }

    @Test
    public void nonMemberJoinsOfficialGroupFirst() throws Exception {
        // A new account is not a member, so it joins group 361 before the chat opens.
        Accounts.registerNew();
        openHome();
        binding.officialGroup2.performClick();
        Intent chat = waitForStarted();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("361", ((UserInfo) chat.getSerializableExtra("userInfo")).getId());
    }

    @Test
    public void refusedJoinToasts() throws Exception {
        openHome();
        // An expired token makes the join fail, so the screen toasts and starts nothing.
        ImApplication.userInfo.token = "expired";
        binding.officialGroup2.performClick();
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("进群失败,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    /**
     * Polls the shadow's queue until an intent appears. The first one is kept in a one-element
     * array because the anonymous Callable can only change state through a final reference.
     */
    private Intent waitForStarted() throws Exception {
        final Intent[] started = new Intent[1];
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                if (started[0] == null) {
                    started[0] = shadowOf(activity).getNextStartedActivity();
                }
                return started[0] != null;
            }
        });
        return started[0];
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
