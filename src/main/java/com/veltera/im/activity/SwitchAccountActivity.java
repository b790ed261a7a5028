/*
 * Shows the logged-in account's name and avatar and offers a row that leads to the login screen
 * for another account. The user comes from getUserInfo, that is ImApplication.userInfo, so this
 * screen needs a logged-in user. Only the title bar's left button acts, closing the screen; its
 * title and right button do nothing.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivitySwitchAccountLayoutBinding;
import com.veltera.im.utils.GlideLoader;

/**
 * 切换账号: shows the current account; the other-account row leads to the login.
 */
public class SwitchAccountActivity extends FitterBaseActivity {

    private ActivitySwitchAccountLayoutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_switch_account_layout);
        UserInfo userInfo = getUserInfo();
        mBinding.setUserinfo(userInfo);
        // The binding keeps the user but sets no view, so the row is filled here.
        mBinding.currentAccount.setText(userInfo.getName());
        // The avatar is loaded into the current-account icon view through GlideLoader.
        GlideLoader.LoderAvatar(this, userInfo.getIcon(), mBinding.currentAccountIcon, 100);

        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        mBinding.historyAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login opens on top of this screen instead of replacing it, so Back from login
                // returns here.
                startActivity(new Intent(SwitchAccountActivity.this, LoginActivity.class));
            }
        });
    }
}
