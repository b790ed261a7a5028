/*
 * Shows the per-friend chat settings screen: shield, burn-after-reading, screenshot notice and pin
 * switches, plus report and clear-history actions. onCreate reads the friend from the intent,
 * loads each stored flag from ChatSettingManager by the pair of own id and friend id, and sets up
 * click handlers. Each switch handler flips the switch and writes the new value straight back to
 * the manager. The burn and screenshot switches also call sendChatSettingNotice, which builds a
 * notice ChatMessage and posts it as a sticky EventBus event. Clearing history asks for
 * confirmation in a bottom popup, then deletes through IMChatManager and posts a sticky delete
 * event.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityFriendChatSettingBinding;
import com.veltera.im.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @package: com.veltera.im.activity
 * @fileName: FriendChatSettingActivity
 * @describe:  好友聊天设置
 */
public class FriendChatSettingActivity extends FitterBaseActivity implements View.OnClickListener {

    private static final String TAG = "FriendChatSettingActivi";

    private ActivityFriendChatSettingBinding mBinding;
    /**
     * Friend this screen is about, taken from the intent; it becomes the receiver of every notice
     * message built here.
     */
    private UserInfo userInfo;
    /**
     * Own user id as a string; together with friend it is the key pair for every
     * ChatSettingManager read and write on this screen.
     */
    private String username;
    private String friend;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_friend_chat_setting);
        if (getIntent().hasExtra("userInfo")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
            username = ImApplication.userInfo.id + "";
            friend = userInfo.getId() + "";
        }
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

        //屏蔽消息
        if(ChatSettingManager.getInstance().query(username, friend).getShield()){
            // Only the on case is applied; a setting stored as off leaves the switch as the layout
            // gives it.
            mBinding.chatShield.mBinding.itemSwitch.setSelected(true);
        }

        //聊天销毁
        if(ChatSettingManager.getInstance().query(username,friend).getDestroy()){
            mBinding.chatDestroy.mBinding.itemSwitch.setSelected(true);
        }

        //聊天截屏通知
        if(ChatSettingManager.getInstance().query(username, friend).getScreenshot()){
            mBinding.chatScreen.mBinding.itemSwitch.setSelected(true);
        }

        //聊天置顶
        if(ChatSettingManager.getInstance().query(username, friend).isChatTop()){
            mBinding.chatTop.mBinding.itemSwitch.setSelected(true);
        }

        // The switch's selected state is the setting itself: each click flips it and stores the
        // new value at once, with no separate save step.
        mBinding.chatShield.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //屏蔽消息

                if(mBinding.chatShield.mBinding.itemSwitch.isSelected()){
                    mBinding.chatShield.mBinding.itemSwitch.setSelected(false);
                    ChatSettingManager.getInstance().updateShieldMsg(username, friend, false);
                }else{
                    mBinding.chatShield.mBinding.itemSwitch.setSelected(true);
                    ChatSettingManager.getInstance().updateShieldMsg(username, friend, true);
                }
            }
        });

        // Besides storing the flag, this switch emits a type-1 notice so the change is recorded in
        // the chat history.
        mBinding.chatDestroy.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //聊天销毁
                if(mBinding.chatDestroy.mBinding.itemSwitch.isSelected()){
                    mBinding.chatDestroy.mBinding.itemSwitch.setSelected(false);
                    ChatSettingManager.getInstance().updateDestroyMsg(username, friend, false);
                    sendChatSettingNotice(1,false);
                }else{
                    mBinding.chatDestroy.mBinding.itemSwitch.setSelected(true);
                    ChatSettingManager.getInstance().updateDestroyMsg(username, friend, true);
                    sendChatSettingNotice(1,true);
                }
            }
        });

        // Same pattern as the burn switch, but the notice is type 2.
        mBinding.chatScreen.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //聊天截屏通知
                if(mBinding.chatScreen.mBinding.itemSwitch.isSelected()){
                    mBinding.chatScreen.mBinding.itemSwitch.setSelected(false);
                    ChatSettingManager.getInstance().updateScreenShot(username,friend,false);
                    sendChatSettingNotice(2,false);
                }else{
                    mBinding.chatScreen.mBinding.itemSwitch.setSelected(true);
                    ChatSettingManager.getInstance().updateScreenShot(username,friend,true);
                    sendChatSettingNotice(2,true);
                }
            }
        });

        // Pinning is only stored through ChatSettingManager; unlike burn and screenshot, no notice
        // is sent.
        mBinding.chatTop.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //聊天置顶
                if(mBinding.chatTop.mBinding.itemSwitch.isSelected()){
                    mBinding.chatTop.mBinding.itemSwitch.setSelected(false);
                    ChatSettingManager.getInstance().updateChatTop(username,friend,false);
                }else{
                    mBinding.chatTop.mBinding.itemSwitch.setSelected(true);
                    ChatSettingManager.getInstance().updateChatTop(username,friend,true);
                }
            }
        });

    }


    /**
     * Builds a local notice message about a setting change and hands it to EventBus; type 1 is
     * burn-after-reading, type 2 is screenshot notice, and isOpen picks the on or off text.
     */
    public void sendChatSettingNotice(int type,boolean isOpen){
        ChatMessage mChatMessage = new ChatMessage();
        // Type 0 returns before anything is built or posted.
        if(type == 0){
            return;
        }else if(type == 1){
            if(isOpen){
                mChatMessage.setContent("开启了阅后即焚");
            }else{
                mChatMessage.setContent("关闭了阅后即焚");
            }
            // The extra field holds an outer object whose "extra" value is the inner JSON
            // serialised as a string, for example {"type":"4","extra":"{\"content\":...}"}, so a
            // reader must parse twice.
            JSONObject tmp = new JSONObject();
            try {
                JSONObject info = new JSONObject();
                info.put("content",mChatMessage.content);
                tmp.put("type","4");
                tmp.put("extra",info.toString());
                mChatMessage.setExtra(tmp.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if(type == 2){
            if(isOpen){
                mChatMessage.setContent("开启了截屏通知");
            }else{
                mChatMessage.setContent("关闭了截屏通知");
            }
            JSONObject tmp = new JSONObject();
            try {
                JSONObject info = new JSONObject();
                info.put("content",mChatMessage.content);
                // Same two-level layout as type 1, with "2" as the outer type.
                tmp.put("type","2");
                tmp.put("extra",info.toString());
                mChatMessage.setExtra(tmp.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The fields below are shared by both notice types and are set after the type-specific
        // content and extra.
        mChatMessage.setContentType("notice");
        mChatMessage.setSendMessagePersonnel(ImApplication.userInfo);
        mChatMessage.setReceiveMessagePersonnel(userInfo);
        // Second precision in the default locale and time zone; the client id below is derived
        // from this string.
        mChatMessage.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // The cast truncates Math.random() * 1000 to an int from 0 to 999, which is combined with
        // the parsed time so notices made in the same second are unlikely to get the same id.
        mChatMessage.setClientId(CommonUtil.getStringToDate(mChatMessage.getTime()) + (int) (Math.random() * 1000));
        mChatMessage.setMsgState("read");
        mChatMessage.setProgress("true");
        mChatMessage.setPrompt("false");
        mChatMessage.setSendMsgState("send_chatmessage");
        //发送通知消息至历史记录
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("send_chatmessage");
        model.setValue(model.toJson(mChatMessage));
        // Sticky posting means a subscriber that registers later still receives it; EventBus keeps
        // only the latest sticky event per class, so a later sticky UniteUpdateDataModel, such as
        // the delete event, replaces this one.
        EventBus.getDefault().postSticky(model);
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; any other id is ignored.
        switch (v.getId()){
            case R.id.complaint:
                //举报
                startActivity(new Intent(this, ComplaintsActivity.class));
                break;
            case R.id.deleteChat:
                //删除聊天记录
                createMenuPopup();
                break;
        }
    }


    /**
     * Builds and shows a bottom confirmation popup; only confirm triggers deleteChatMessage, and
     * cancel just closes it.
     */
    private void createMenuPopup() {
        final PopupWindow popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.view_delete_friend_chatmsg_menu_layout, null);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the popup is gone before the deletion and its event
                // run.
                popupWindow.dismiss();
                deleteChatMessage();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a non-null transparent background lets a tap
        // outside or the back key close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));

        // Anchored to the decor view at the bottom with full width, so it slides in over the whole
        // screen using the popup animation style.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    /**
     * 删除聊天消息
     */
    private void deleteChatMessage() {
        // A template message that names the conversation by type "friend" and the own and friend
        // ids; IMChatManager uses it to find which chat history to remove.
        ChatMessage message = new ChatMessage();
        message.setType("friend");
        message.setFromuser(username);
        message.setTouser(friend);

        IMChatManager.getInstance(this.getApplication()).deleteChat(getUserInfo().getId(), message);

        UniteUpdateDataModel model=new UniteUpdateDataModel();
        // Only the key is set and no value, so subscribers react to the key alone.
        model.setKey("type_delete");
        EventBus.getDefault().postSticky(model);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume rather than once in onCreate, so the colour is applied again when
        // the screen comes back to the foreground.
        StatusBarUtil.setStatusBarColor(this, R.color.bar_text_color);
    }
}
