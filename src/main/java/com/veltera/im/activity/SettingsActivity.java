/*
 * Account settings screen: it shows the cache size and app version, toggles whether others may add
 * the user as a friend, and dispatches taps on the other rows by view id in onClick. The friend
 * switch is first set from the locally held user info and then refreshed by loadUserInfo from the
 * server. A tap sends the opposite value and flips the switch only after the server confirms.
 * Clearing the cache, logging out and deregistering share one lazily created SettingsDialog whose
 * title and confirm handler are replaced on each tap. Logging out and a successful deregistration
 * both drop the user, post a sticky "ExitLogin" message and restart at LoginActivity in a fresh
 * task.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.FileSizeUtil;
import com.misarex.utils.FileUtils;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivitySettingsLayoutBinding;
import com.veltera.im.manager.DialogManager;
import com.veltera.im.view.SettingsDialog;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends FitterBaseActivity implements View.OnClickListener{

    private ActivitySettingsLayoutBinding mBinding;

    /**
     * Created on the first onClick and then reused. Each dialog-backed case resets the title and
     * event handler, so the handler matches the action just tapped.
     */
    private SettingsDialog dialog;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(SettingsActivity.this,R.layout.activity_settings_layout);

        // The second argument 3 is passed unchanged to getFileOrFilesSize. The result is shown
        // with an "MB" suffix, so 12.5 becomes "12.5MB".
        double cacheSize = FileSizeUtil.getFileOrFilesSize(FileUtils.getMasterPath(),3);

        mBinding.clearCache.setHintText(""+cacheSize+"MB");

        // Reads the "version" meta-data entry of the application and prefixes it with "V".
        mBinding.version.setHintText("V"+ImApplication.getMetaData("version"));

        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);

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

        // A selected switch means addFriendSetting is 0. This local value shows at once, and
        // loadUserInfo below replaces it once the server answers.
        mBinding.addFriendSettings.mBinding.itemSwitch.setSelected(getUserInfo().addFriendSetting == 0);

        mBinding.addFriendSettings.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the value the switch should change to: selected (0) requests 1, and
                // unselected requests 0. The switch itself is not flipped here.
                if (mBinding.addFriendSettings.mBinding.itemSwitch.isSelected()) {
                    updateUserAddFriendsSetting(1);
                } else {
                    updateUserAddFriendsSetting(0);
                }
            }
        });

        loadUserInfo();
    }

    /**
     * Pushes the new add-friend setting to the server. The switch is disabled from onBefore to
     * onAfter, so a second tap can't start another request while one is pending.
     */
    private void updateUserAddFriendsSetting(int setting) {
        SendRequest.updateUserAddFriendsSetting(ImApplication.userInfo.token, setting, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mBinding.addFriendSettings.mBinding.itemSwitch.setEnabled(false);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mBinding.addFriendSettings.mBinding.itemSwitch.setEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(SettingsActivity.this, "设置失败,请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {

                try {

                    JSONObject obj = new JSONObject(response);

                    boolean success = obj.getBoolean("success");

                    if (success) {
                        // Flips the current state instead of reading a value from the response.
                        // This matches the request, because the tap handler sent the opposite of
                        // this state.
                        mBinding.addFriendSettings.mBinding.itemSwitch.setSelected(!mBinding.addFriendSettings.mBinding.itemSwitch.isSelected());
                    } else {
                        String msg = obj.getString("msg");
                        ToastUtils.showShort(SettingsActivity.this,msg);
                    }

                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Fetches the user from the server and refreshes only the switch; the parsed UserInfo is not
     * stored anywhere. A network error or success false leaves the switch as onCreate set it.
     */
    public void loadUserInfo() {
        SendRequest.loadUserInfo(ImApplication.userInfo.token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject obj = new JSONObject(response);
                    boolean success = obj.getBoolean("success");
                    if (success) {
                        UserInfo userInfo = UserInfo.getInstanceFromJson(obj.getJSONObject("data"));
                        mBinding.addFriendSettings.mBinding.itemSwitch.setSelected(userInfo.addFriendSetting == 0);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onClick(final View v) {

        // Created here rather than in onCreate; the about, system-notice and switch-user cases
        // never use it.
        if(dialog == null) {
            dialog = new SettingsDialog(SettingsActivity.this);
        }

        switch (v.getId()){

            case R.id.about:

                startActivity(new Intent(SettingsActivity.this,AboutUsActivity.class));

                break;

            case R.id.systemNotice: {

                // Android 8.0 (API 26) and later get a different hint text. The right button hands
                // over to CommonUtil.toSetting with the application context.
                DialogManager.ShowConfirmDialog(this, getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? R.string.str_setting_hint_26 : R.string.str_setting_hint), "取消", "设置",
                        new DialogManager.Listener() {
                            @Override
                            public void onItemLeft() {

                            }

                            @Override
                            public void onItemRight() {
                                CommonUtil.toSetting(getApplication());
                            }
                        });
                break;
            }

            case R.id.clear_cache:

                dialog.setTitle("确定清理缓存？");

                dialog.show();

                dialog.setEvents(new CustomClickEvents() {
                    @Override
                    public void Click(View view, String events) {

                        // SettingsDialog reports the pressed button as a string. Only "确认" runs
                        // the action, and any other value leaves everything unchanged.
                        if("确认".equals(events)){

                            FileUtils.clearFile();

                            // The size is measured again after clearing, so the row shows what
                            // remains rather than an assumed zero.
                            double cacheSize = FileSizeUtil.getFileOrFilesSize(FileUtils.getMasterPath(),3);

                            mBinding.clearCache.setHintText(""+cacheSize+"MB");

                            ToastUtils.showShort(SettingsActivity.this.getApplication(),"清理完成");
                        }
                    }
                });

                break;

            case R.id.out_login:

                dialog.setTitle("确定退出登录？");

                dialog.show();

                dialog.setEvents(new CustomClickEvents() {
                    @Override
                    public void Click(View view, String events) {

                        if("确认".equals(events)){

                            // The user is set to null before the sticky "ExitLogin" post, so
                            // anything reacting to that message already sees no logged-in user.
                            ImApplication.setUserInfo(null);

                            MainMessage mainMessage = new MainMessage();

                            mainMessage.setKey("ExitLogin");

                            EventBus.getDefault().postSticky(mainMessage);

                            Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes the existing activities of
                            // the task, so Back from the login screen can't return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            SettingsActivity.this.startActivity(intent);
                            finish();



                        }
                    }
                });

                break;

            case R.id.switch_user:

                startActivity(new Intent(SettingsActivity.this,SwitchAccountActivity.class));

                break;

            case R.id.logoutView:
                dialog.setTitle("确定注销账号？");

                dialog.show();

                dialog.setEvents(new CustomClickEvents() {
                    @Override
                    public void Click(View view, String events) {

                        if("确认".equals(events)){
                            //注销
                            SendRequest.logout(ImApplication.userInfo.token, new StringCallback() {

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtils.showShort(SettingsActivity.this, "注销失败,请稍后再试");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    try {

                                        JSONObject obj = new JSONObject(response);

                                        boolean success = obj.getBoolean("success");

                                        if (success) {

                                            ImApplication.setUserInfo(null);

                                            MainMessage mainMessage = new MainMessage();

                                            mainMessage.setKey("ExitLogin");

                                            EventBus.getDefault().postSticky(mainMessage);

                                            Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            SettingsActivity.this.startActivity(intent);
                                            finish();
                                        } else {
                                            String msg = obj.getString("msg");

                                            ToastUtils.showShort(SettingsActivity.this, msg);
                                        }
                                    } catch (Exception e) {
                                    }

                                }
                            });
                        }
                    }
                });

                break;
            default:break;
        }
    }
}
