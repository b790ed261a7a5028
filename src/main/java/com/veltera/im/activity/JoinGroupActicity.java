/*
 * Shows a chat group's name, fetched from the server with the logged-in user's token and the group
 * id in the "cgid" extra. The request starts in onCreate. A success reply writes the name into the
 * group-name text; a refused one shows the server's msg as a toast.
 */
package com.veltera.im.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.TextView;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.utils.ToastUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The group of the "cgid" extra (from a scanned group code): its name.
 */
public class JoinGroupActicity extends FitterBaseActivity {

    private TextView groupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_join_group_acticity);
        groupName = (TextView) findViewById(R.id.group_name);
        // ImApplication.userInfo must already be set by a login, because its token is read here.
        SendRequest.loadChatGroupInfo(ImApplication.userInfo.token, getIntent().getStringExtra("cgid"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getBoolean("success")) {
                        groupName.setText(obj.getJSONObject("data").optString("name"));
                    } else {
                        ToastUtils.show(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
