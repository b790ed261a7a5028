/*
 * Logs in with a phone number and password. The confirm button calls login, which trims both
 * fields and checks that neither is blank before anything is sent. SendRequest.loin then runs with
 * a loading dialog covering it from onBefore to onAfter. A success reply is turned into a
 * UserInfo, stored app-wide before MainActivity opens, and this screen then finishes. Network
 * errors and refusals leave the user here with a toast.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityLoginLayoutBinding;
import com.veltera.im.utils.CommonUtil;
import com.veltera.im.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login with phone and password. The user the server answers with becomes the current user and
 * the main screen opens; a refusal shows the server's msg.
 */
public class LoginActivity extends FitterBaseActivity {

    private ActivityLoginLayoutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(LoginActivity.this, R.layout.activity_login_layout);

        // The login layout wants dark status-bar icons; FitterBaseActivity falls back to a black
        // bar where the system can't provide them.
        setStatusBarDarkTheme(true);

        mBinding.determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {

        String phone = mBinding.account.getText().toString().trim();

        String password = mBinding.password.getText().toString().trim();

        // Both values are trimmed first, so a field holding only spaces is caught by this check.
        if (CommonUtil.isBlank(phone) || CommonUtil.isBlank(password)) {
            ToastUtils.showShort(LoginActivity.this, "请输入手机号和密码");
            return;
        }

        SendRequest.loin(phone, password, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The base class makes this dialog non-cancellable, so the user cannot close it;
                // the hide in onAfter is what removes it.
                showLoadingDialog("正在登录...");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(LoginActivity.this, "登录失败,请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {

                try {

                    JSONObject obj = new JSONObject(response);

                    if (obj.getBoolean("success")) {

                        UserInfo userInfo = UserInfo.getInstanceFromJson(obj.getJSONObject("data"));

                        // Stored before MainActivity starts, so screens that read
                        // ImApplication.userInfo, for instance its token for requests, already see
                        // the new user.
                        ImApplication.setUserInfo(userInfo);

                        startActivity(new Intent(LoginActivity.this, MainActivity.class));

                        // Finishing takes the login screen off the back stack, so Back from the
                        // main screen does not return here.
                        finish();

                    } else {
                        ToastUtils.showShort(LoginActivity.this, obj.getString("msg"));
                    }

                } catch (JSONException e) {
                    // A malformed reply is only printed; the user stays on this screen with no
                    // message.
                    e.printStackTrace();
                }
            }
        });
    }
}
