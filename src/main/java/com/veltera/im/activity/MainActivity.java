package com.veltera.im.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.service.longgangdama.MsgPushService;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.fragment.MainFriendListFragment;
import com.veltera.im.fragment.MainHomeFragment;
import com.veltera.im.fragment.MainMyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen of a logged-in user: the home, friends and my tabs. It runs the push service
 * while the user is logged in and closes on the ExitLogin that logout posts.
 */
public class MainActivity extends FitterBaseActivity implements View.OnClickListener {

    private Fragment homeFragment;
    private Fragment friendFragment;
    private Fragment myFragment;

    private View tabHome;
    private View tabFriend;
    private View tabMy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout);

        tabHome = findViewById(R.id.tab_home);
        tabFriend = findViewById(R.id.tab_friend);
        tabMy = findViewById(R.id.tab_my);
        tabHome.setOnClickListener(this);
        tabFriend.setOnClickListener(this);
        tabMy.setOnClickListener(this);

        // After a re-creation the fragment manager brings the tabs back: reuse them.
        FragmentManager fm = getSupportFragmentManager();
        homeFragment = fm.findFragmentByTag("home");
        friendFragment = fm.findFragmentByTag("friend");
        myFragment = fm.findFragmentByTag("my");
        if (homeFragment == null) {
            homeFragment = new MainHomeFragment();
        }
        if (friendFragment == null) {
            friendFragment = new MainFriendListFragment();
        }
        if (myFragment == null) {
            myFragment = new MainMyFragment();
        }

        showTab(tabHome, homeFragment, "home");

        EventBus.getDefault().register(this);

        MsgPushService.startMsgPushService(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                showTab(tabHome, homeFragment, "home");
                break;
            case R.id.tab_friend:
                showTab(tabFriend, friendFragment, "friend");
                break;
            case R.id.tab_my:
                showTab(tabMy, myFragment, "my");
                break;
            default:
                break;
        }
    }

    /**
     * Shows the tab's fragment and hides the others; a tab's fragment is added the first time it
     * is chosen. Hidden fragments keep their state and hear onHiddenChanged.
     */
    private void showTab(View tab, Fragment fragment, String tag) {
        tabHome.setSelected(tab == tabHome);
        tabFriend.setSelected(tab == tabFriend);
        tabMy.setSelected(tab == tabMy);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment f : new Fragment[]{homeFragment, friendFragment, myFragment}) {
            if (f != fragment && f.isAdded() && !f.isHidden()) {
                transaction.hide(f);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_content, fragment, tag);
        }
        transaction.commitNow();
    }

    /**
     * Logout and account deletion post a sticky ExitLogin: the push service is stopped and this
     * screen closes. The event is removed so the next login's main screen does not close at once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainMessage(MainMessage message) {
        if ("ExitLogin".equals(message.getKey())) {
            EventBus.getDefault().removeStickyEvent(message);
            MsgPushService.stopMsgPushService(this);
            finish();
        }
    }

    /** The tabs ask for permissions through this Activity: their answers are handed on to them. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
