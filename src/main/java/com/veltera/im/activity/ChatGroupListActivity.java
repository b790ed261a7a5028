/*
 * Shows the group-chat list screen by inflating its layout through data binding; no list is loaded
 * or filled here.
 */
package com.veltera.im.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;

/**
 * 群聊: its title only.
 */
public class ChatGroupListActivity extends FitterBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_chat_group_list_layout);
    }
}
