/*
 * Shows and edits a group's announcement for the group passed in the serialized "groupInfo" intent
 * extra. onCreate picks the mode: the group's creator gets an editable field filled with the
 * current notice, and everyone else gets a read-only view of the creator and the notice.
 * Publishing goes through a confirm dialog to publishNotify, which sends the trimmed text to the
 * server and, on success, broadcasts it over EventBus and closes the screen. An empty text clears
 * the announcement by the same path.
 */
package com.veltera.im.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivitySettingChatGroupaAnnounBinding;
import com.veltera.im.manager.DialogManager;
import com.veltera.im.model.GroupInfoEntity;
import com.veltera.im.utils.CommonUtil;
import com.veltera.im.utils.GlideLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingChatGroupaAnnounActivity extends FitterBaseActivity {

    private ActivitySettingChatGroupaAnnounBinding mBinding;

    /**
     * Set only when the intent carries the extra. publishNotify reads its id, creator and member
     * list, so it must be non-null before the publish button is used.
     */
    private GroupInfoEntity groupInfo;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(SettingChatGroupaAnnounActivity.this, R.layout.activity_setting_chat_groupa_announ);

        setStatusBarDarkTheme(true);

        if (!CommonUtil.isBlank(getIntent().getSerializableExtra("groupInfo"))) {

            groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("groupInfo");

            mBinding.content.setText(groupInfo.getData().getNotice());

            // Moves the cursor after the last character, so the creator carries on typing at the
            // end of the existing notice.
            mBinding.content.setSelection(mBinding.content.getText().length());

            // The comparison is string based: the creator's numeric id is turned into text to
            // match userInfo.id. Anyone else loses the cancel and publish buttons and the edit
            // field.
            if (!ImApplication.userInfo.id.equals("" + groupInfo.getData().getCreatUser().getId())) {

                mBinding.topBar.cancel.setVisibility(View.GONE);

                mBinding.topBar.determine.setVisibility(View.GONE);

                mBinding.content.setVisibility(View.GONE);

                mBinding.container.setVisibility(View.VISIBLE);

                GlideLoader.LoderAvatar(this, groupInfo.getData().getCreatUser().getIcon(), mBinding.userIcon, 100);

                mBinding.userName.setText(groupInfo.getData().getCreatUser().getName());

                // The time shown is the creator's ctime, handed to Date(long) as milliseconds
                // since the epoch and formatted in the device's default time zone; a value of 0
                // formats as 1970-01-01 00:00 in UTC.
                Date date = new Date(groupInfo.getData().getCreatUser().getCtime());
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                mBinding.time.setText(dateFormat.format(date));

                mBinding.announ.setText(groupInfo.getData().getNotice());
            }
        } else {
            // finish() does not return, so the title and listeners below are still set up before
            // the activity closes.
            finish();
        }

        mBinding.topBar.personalTitle.setText("群公告");

        mBinding.topBar.personalTitle.getPaint().setFakeBoldText(true);

        mBinding.topBar.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.topBar.determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, input made only of whitespace counts as empty and takes the
                // clear branch below.
                final String notify = mBinding.content.getText().toString().trim();

                if (!CommonUtil.isBlank(notify)) {

                    // Both dialogs leave onItemLeft empty, so cancelling only dismisses the dialog
                    // and nothing is sent.
                    DialogManager.ShowConfirmDialog(SettingChatGroupaAnnounActivity.this,
                            "该公告会通知全部群成员，是否发布？", "取消", "发布", new DialogManager.Listener() {
                                @Override
                                public void onItemLeft() {
                                }

                                @Override
                                public void onItemRight() {

                                    publishNotify(notify);
                                }
                            });

                } else {

                    // Clearing reuses publishNotify with the empty string: the server call is the
                    // same, and only the dialog text differs.
                    DialogManager.ShowConfirmDialog(SettingChatGroupaAnnounActivity.this,
                            "确定清空群公告？", "取消", "清空", new DialogManager.Listener() {
                                @Override
                                public void onItemLeft() {
                                }

                                @Override
                                public void onItemRight() {

                                    publishNotify(notify);
                                }
                            });
                }
            }
        });
    }

    /**
     * Sends notify for the current group with the logged-in user's token. onBefore and onAfter
     * bracket the request with a loading dialog, and only a response with success true changes
     * anything locally.
     */
    private void publishNotify(final String notify) {

        SendRequest.publishNotify(ImApplication.userInfo.token, String.valueOf(groupInfo.getData().getId()), notify, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {

                showLoadingDialog("正在保存...");
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(SettingChatGroupaAnnounActivity.this.getApplication(), "保存失败,请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {

                try {

                    JSONObject obj = new JSONObject(response);

                    boolean success = obj.getBoolean("success");

                    if (success) {

                        // An empty notice (the clear case) skips the chat broadcast but still
                        // fires the announcement event below.
                        if (!CommonUtil.isBlank(notify)) {

                            //发送群通知
                            ChatMessage chatMessage = new ChatMessage();
                            chatMessage.setContentType("txt");
                            chatMessage.setContent("@所有人\n" + notify);

                            // The extra holds a comma-joined recipient list: the creator's id
                            // first, then every member in userList order. For example, creator 7
                            // with members 3 and 9 gives "7,3,9".
                            String sendUser = String.valueOf(groupInfo.getData().getCreatUser().getId());

                            int size = groupInfo.getData().getUserList().size();

                            if (size > 0) {

                                for (int i = 0; i < size; i++) {

                                    sendUser = sendUser + "," + groupInfo.getData().getUserList().get(i).getId();
                                }
                            }
                            chatMessage.setExtra(sendUser);
                            chatMessage.setSendMessagePersonnel(ImApplication.userInfo);
                            // The receiver is the group itself, wrapped as a UserInfo whose type
                            // "group" and group id identify the conversation.
                            UserInfo userInfo = new UserInfo();
                            userInfo.setName(groupInfo.getData().getName());
                            userInfo.setIcon(groupInfo.getData().getIcon());
                            userInfo.setId("" + groupInfo.getData().getId());
                            userInfo.setType("group");
                            chatMessage.setReceiveMessagePersonnel(userInfo);
                            chatMessage.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                            // clientId combines the value derived from the send time with a random
                            // number from 0 to 999, so two messages created in the same second are
                            // unlikely to share it.
                            chatMessage.setClientId(CommonUtil.getStringToDate(chatMessage.getTime()) + (int) (Math.random() * 1000));
                            //是否读取
                            chatMessage.setMsgState("read");
                            //消息 true 上传中或者消失中   false  上传成功或失败
                            chatMessage.setProgress("true");
                            //是否发送失败
                            chatMessage.setPrompt("false");
                            chatMessage.setSendMsgState("send_chatmessage");
                            UniteUpdateDataModel updataDataDtic = new UniteUpdateDataModel();
                            updataDataDtic.setKey("send_chatmessage");
                            updataDataDtic.setValue(updataDataDtic.toJson(chatMessage));
                            // Posted sticky, so a subscriber that registers after this activity
                            // finishes still receives the outgoing message.
                            EventBus.getDefault().postSticky(updataDataDtic);
                        }

                        UniteUpdateDataModel updataDataDtic = new UniteUpdateDataModel();
                        updataDataDtic.setKey("群公告");
                        updataDataDtic.setValue(notify);
                        // Posted non-sticky with the new text, which may be empty, under the same
                        // key as the screen title. Only subscribers registered at this moment
                        // receive it.
                        EventBus.getDefault().post(updataDataDtic);

                        finish();

                    } else {

                        // On failure the server's msg field is shown and the screen stays open, so
                        // the text can be edited and sent again.
                        String msg = obj.getString("msg");
                        ToastUtils.showShort(SettingChatGroupaAnnounActivity.this.getApplication(), "" + msg);

                    }
                } catch (JSONException e) {
                    // A malformed response is only logged: no toast is shown and the screen stays
                    // open.
                    e.printStackTrace();
                }
            }
        });
    }
}
