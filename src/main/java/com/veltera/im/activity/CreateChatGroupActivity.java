/*
 * Shows the screen for starting a group chat from its data-bound layout; no friends are loaded or
 * chosen here.
 */
package com.veltera.im.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;

/**
 * 发起群聊: its title only.
 */
public class CreateChatGroupActivity extends FitterBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_create_chat_group);
    }
}
