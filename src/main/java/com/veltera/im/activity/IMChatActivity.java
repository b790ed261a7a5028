package com.veltera.im.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.TextView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;

/**
 * A conversation with the friend or group of the "userInfo" extra: its name. The push service and
 * the web container open it by this class name.
 */
public class IMChatActivity extends FitterBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_imchat_layout);
        if (!getIntent().hasExtra("userInfo")) {
            finish();
            return;
        }
        UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        ((TextView) findViewById(R.id.chat_name)).setText(userInfo.getName());
    }
}
