/*
 * Shows a user's name from one of two sources. A UserInfo sent whole in the "user" extra is shown
 * at once. Without it, the user is fetched from the server by the "friendId" extra and the
 * logged-in user's token. If both extras are present, "user" wins and no request is made. Both
 * paths end in showUser, which for now only fills the name.
 */
package com.veltera.im.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.TextView;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.utils.ToastUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's card: the user of the "user" extra, or the one loaded for the "friendId" extra.
 */
public class UserInfoActivity extends FitterBaseActivity {

    private TextView userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_user_info_layout);
        userName = (TextView) findViewById(R.id.user_name);
        if (getIntent().hasExtra("user")) {
            showUser((UserInfo) getIntent().getSerializableExtra("user"));
        } else {
            // Without a "friendId" extra the id passed is null, and the request is sent anyway.
            loadUser(getIntent().getStringExtra("friendId"));
        }
    }

    private void loadUser(String friendId) {
        // The third argument goes to the request as null; ImApplication.userInfo must be set,
        // since its token is read.
        SendRequest.loadOtherUserInfo(ImApplication.userInfo.token, friendId, null, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getBoolean("success")) {
                        // The data object is turned into a UserInfo the same way LoginActivity
                        // reads its reply.
                        showUser(UserInfo.getInstanceFromJson(obj.getJSONObject("data")));
                    } else {
                        ToastUtils.show(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed, leaving the name unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    private void showUser(UserInfo user) {
        userName.setText(user.getName());
    }
}
