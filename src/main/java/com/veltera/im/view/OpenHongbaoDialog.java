/*
 * Shows a red-envelope card with the sender's avatar, greeting and an open button. The card's
 * state depends on who sent the envelope and whether it has been claimed. Tapping open calls
 * SendRequest.openRedHongbao. On success it updates and saves the message's opened state, tells
 * the AdapterEvents listener, and posts two sticky EventBus events. One is a notice to the peer
 * under key "ImSocketService_Seng". The other is a local notice under "CHAT_NEW_MESSAGE", which is
 * also saved through IMChatManager. Finally it opens HongBaoDetailsActivity.
 * ImApplication.userInfo must be set before construction, because both the constructor and the
 * callback dereference it.
 */
package com.veltera.im.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.RedEnvelopeEntity;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.R;
import com.veltera.im.activity.HongBaoDetailsActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ViewOpenHongbaoLayoutBinding;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenHongbaoDialog extends Dialog{
    private Context mContext;
    private View mView;
    private ViewOpenHongbaoLayoutBinding mBinding;
    /**
     * Optional. It is checked for null before each use and receives the updated message after a
     * successful claim.
     */
    private AdapterEvents events;
    private RedEnvelopeEntity mRedEnvelope;
    public OpenHongbaoDialog(Context context, final ChatMessage chatMessage, final RedEnvelopeEntity redEnvelope) {
        // MyMiddleDialogStyle is applied here. Content is attached at the end with MATCH_PARENT in
        // both directions.
        super(context, R.style.MyMiddleDialogStyle);
        this.mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_open_hongbao_layout, null);
        mBinding = DataBindingUtil.bind(mView);
        this.mRedEnvelope = redEnvelope;
        GlideLoader.LoderAvatar(mContext, mRedEnvelope.sendIcon,mBinding.hongbaoSenderAvatarImg,100);
        mBinding.hongbaoZhufu.setText(mRedEnvelope.title);
        // The sender label differs by ownership. Someone else's envelope gets the plain "name's"
        // suffix, while the current user's own envelope gets the "sent by name" wording.
        if(!mRedEnvelope.uid.equals(ImApplication.userInfo.getId())){
            mBinding.hongbaoSenderTv.setText(mRedEnvelope.userName+"的红包");
        }else{
            mBinding.hongbaoSenderTv.setText(mRedEnvelope.userName+"发的红包");
        }
        mBinding.hongbaoStatusImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 领取红包
                SendRequest.openRedHongbao(ImApplication.userInfo.getToken(), mRedEnvelope.id, new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // optBoolean returns false when "success" is missing or not boolean,
                            // so such replies take the failure-toast branch.
                            if (json.optBoolean("success")) {
                                final RedEnvelopeEntity redEnvelopeEntity = RedEnvelopeEntity.getInstanceFromJson(json.optJSONObject("data"));
                                // The message is marked as opened and received, and it is
                                // persisted by user id before the listener is told, so the
                                // listener sees the updated fields.
                                chatMessage.setRedOpenState("true");
                                chatMessage.setRedReceiveState("已领取");
                                IMChatManager.getInstance(ImApplication.mContext).updateRedOpenState(ImApplication.userInfo.getId(), chatMessage);
                                if(events != null){
                                    events.Click(chatMessage);
                                }

                                // 发通知消息
                                // 先制作通知消息体
                                ChatMessage notice = new ChatMessage();
                                notice.setState(chatMessage.getState());
                                notice.setSendMessagePersonnel(ImApplication.userInfo);
                                UserInfo userInfo = new UserInfo();
                                // The notice's receiver is the other party. If the original
                                // message came from the current user, the receiver is its touser.
                                // Otherwise it is its fromuser, using the group icon for "group"
                                // chats and the avatar for any other type.
                                if (chatMessage.getFromuser().equals(ImApplication.userInfo.getId())) {
                                    userInfo.setId(chatMessage.getTouser());
                                    userInfo.setName(chatMessage.getTousernick());
                                    userInfo.setRemark(chatMessage.getTouserremark());
                                    userInfo.setIcon(chatMessage.getUserIcon());
                                    userInfo.setType(chatMessage.getType());
                                } else {
                                    userInfo.setId(chatMessage.getFromuser());
                                    userInfo.setName(chatMessage.getFromusernick());
                                    if (chatMessage.getType().equals("group")) {
                                        userInfo.setIcon(chatMessage.getUserIcon());
                                    } else {
                                        userInfo.setIcon(chatMessage.getAvatar());
                                    }
                                    userInfo.setType(chatMessage.getType());
                                }
                                notice.setReceiveMessagePersonnel(userInfo);
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String time = simpleDateFormat.format(new Date());
                                notice.setTime(time);
                                // The client id is derived from the formatted time string. Notices
                                // built in the same second therefore get the same id, which is why
                                // the local copy below is shifted by one second.
                                String clientId = CommonUtil.getStringToDate(notice.getTime());
                                notice.setClientId(clientId);


                                String content = "";
                                String ownContent = "";
                                    // content is the wording sent to the peer. ownContent is the
                                    // wording kept in the current user's own chat.
                                    if (ImApplication.userInfo.getId().equals(mRedEnvelope.uid)) {
                                        content = "你领取了自己的红包";
                                        ownContent = "你领取了自己的红包";
                                    } else {
                                        content = redEnvelopeEntity.getUserName + "领取了你的红包";
                                        ownContent = "你领取了" + redEnvelopeEntity.userName + "的红包";
                                }
                                // The "all claimed" suffix is added to both texts only when the
                                // returned entity's getUid is "0" and remainNum is exactly 0.
                                if (redEnvelopeEntity.getUid.equals("0") && redEnvelopeEntity.remainNum == 0) {
                                    content += ",你的红包已被领完";
                                    ownContent += "," + redEnvelopeEntity.userName + "的红包已被领完";
                                }
                                notice.setContent(content);


                                // The outgoing notice is marked read, with prompt "false" and
                                // opened state "true". The local copy below uses prompt "true"
                                // instead.
                                notice.setContentType("notice");
                                notice.setMsgState("read");
                                notice.setProgress("true");
                                notice.setPrompt("false");
                                notice.setRedOpenState("true");

                                // The extra is two levels deep. The outer object holds type 8 and
                                // an "extra" field that is the inner object serialised as a
                                // string, not a nested object. The inner object carries the title,
                                // red id, envelope uid and current user id. If put throws,
                                // whatever was filled before the failure is kept.
                                JSONObject obj = new JSONObject();
                                JSONObject object = new JSONObject();
                                try {
                                    obj.put("title", content);
                                    obj.put("redId", redEnvelopeEntity.id);
                                    obj.put("uid", redEnvelopeEntity.uid);
                                    obj.put("myuid", ImApplication.userInfo.getId());
                                    object.put("type", 8);
                                    object.put("extra", obj.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                notice.setExtra(object.toString());
                                UniteUpdateDataModel uniteUpdateDataModel = new UniteUpdateDataModel();
                                uniteUpdateDataModel.setKey("ImSocketService_Seng");
                                // The notice is serialised to JSON as the model's value.
                                // postSticky keeps the event so a subscriber that registers later
                                // still receives it.
                                uniteUpdateDataModel.setValue(uniteUpdateDataModel.toJson(notice));
                                EventBus.getDefault().postSticky(uniteUpdateDataModel);

                                // The dialog closes here, before the local notice is built and the
                                // details screen opens.
                                OpenHongbaoDialog.this.dismiss();

                                chatMessage.setRedOpenState("true");
                                chatMessage.setRedReceiveState("已领取");
                                IMChatManager.getInstance(ImApplication.mContext).updateRedOpenState(ImApplication.userInfo.getId(), chatMessage);
                                if(events != null){
                                    events.Click(chatMessage);
                                }

                                JSONObject ownExtra = new JSONObject();
                                JSONObject ownObject = new JSONObject();
                                try {
                                    ownExtra.put("title", ownContent);
                                    ownExtra.put("redId", redEnvelopeEntity.id);
                                    ownExtra.put("uid", redEnvelopeEntity.uid);
                                    ownExtra.put("myuid", ImApplication.userInfo.getId());
                                    ownObject.put("type", 8);
                                    ownObject.put("extra", ownExtra.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                ChatMessage message = new ChatMessage();
                                message.setState(chatMessage.getState());
                                message.setSendMessagePersonnel(ImApplication.userInfo);
                                message.setReceiveMessagePersonnel(userInfo);
                                final SimpleDateFormat ownDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // The local notice is timestamped one second ahead, so its time
                                // and derived client id follow the outgoing notice. For example,
                                // 12:00:00 for the peer and 12:00:01 for the user's own copy.
                                String ownTime = ownDateFormat.format(new Date(new Date().getTime()+1000));
                                message.setTime(ownTime);
                                String ownClientId = CommonUtil.getStringToDate(message.getTime());
                                message.setClientId(ownClientId);
                                message.setContentType("notice");
                                // The client id doubles as the server id, and msgFrom "1" with a
                                // success send state marks this as a message already delivered
                                // from the current user.
                                message.setServeId(ownClientId);
                                message.setMsgState("read");
                                message.setProgress("true");
                                message.setPrompt("true");
                                message.setRedOpenState("true");
                                message.setContent(ownContent);
                                message.setExtra(ownObject.toString());
                                message.setMsgFrom("1");
                                message.setSendMsgState("send_chatmessage_success");
                                UniteUpdateDataModel ownUpdateModel = new UniteUpdateDataModel();
                                ownUpdateModel.setKey("CHAT_NEW_MESSAGE");
                                ownUpdateModel.setValue(ownUpdateModel.toJson(message));
                                // The local notice reaches the chat UI through a sticky
                                // "CHAT_NEW_MESSAGE" event and is also stored locally through
                                // IMChatManager.
                                EventBus.getDefault().postSticky(ownUpdateModel);
                                IMChatManager.getInstance(ImApplication.mContext).save(message);

                                // 跳转到详情页面
                                Intent intent = new Intent(mContext, HongBaoDetailsActivity.class);
                                intent.putExtra("chatMessage", chatMessage);
                                // The tapped open button is the shared element, matched by the
                                // transition name from title_activity_hong_bao_details. The cast
                                // needs mContext to be an Activity.
                                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, v, mContext.getResources().getString(R.string.title_activity_hong_bao_details));
                                ActivityCompat.startActivity(mContext, intent, optionsCompat.toBundle());
                            } else {
                                // Without a "msg" the toast says the claim failed.
                                String msg = json.optString("msg", "领取失败,请稍后再试");
                                ToastUtils.showShort(ImApplication.mContext, msg);
                            }
                        } catch (Exception e) {
                            // JSON parse errors and any runtime failure in the steps above end up
                            // here and are only printed. Steps that already ran, such as the
                            // dismiss, are not undone.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or transport errors show the same fixed failure text as a reply
                        // without "msg".
                        ToastUtils.showShort(ImApplication.mContext, "领取失败,请稍后再试");
                    }
                });
            }
        });

        // Details are hidden by default. Only the branches below that show them make the details
        // link visible.
        mBinding.hongbaoDetails.setVisibility(View.GONE);

        // For the current user's own envelope, the open button is enabled only while getUid is
        // "0". Otherwise the card shows the closed image, disables the button and hides the
        // greeting. In both cases the details link is shown.
        if (redEnvelope.uid.equals(ImApplication.userInfo.getId())) {
            // 自己的红包
            if (redEnvelope.getUid.equals("0")) {
                // 红包未领取
                mBinding.hongbaoStatusImg.setImageResource(R.drawable.open_hongbao_img);
                mBinding.hongbaoStatus.setVisibility(View.GONE);
                mBinding.hongbaoStatusImg.setEnabled(true);
                mBinding.hongbaoStatusImg.setFocusable(true);
                mBinding.hongbaoDetails.setVisibility(View.VISIBLE);
            } else {
                mBinding.hongbaoStatusImg.setImageResource(R.drawable.shut_hongbao_img);
                mBinding.hongbaoStatus.setVisibility(View.GONE);
                mBinding.hongbaoStatusImg.setEnabled(false);
                mBinding.hongbaoStatusImg.setFocusable(false);
                mBinding.hongbaoZhufu.setVisibility(View.GONE);
                mBinding.hongbaoDetails.setVisibility(View.VISIBLE);
            }
        } else {
            // 别人的红包
            if (chatMessage.getRedOpenState().equals("false")) {
                // 红包未领取
                mBinding.hongbaoStatusImg.setImageResource(R.drawable.open_hongbao_img);
                mBinding.hongbaoStatus.setVisibility(View.GONE);
                mBinding.hongbaoStatusImg.setEnabled(true);
                mBinding.hongbaoStatusImg.setFocusable(true);
            } else {
                // 红包已领取
                mBinding.hongbaoStatusImg.setImageResource(R.drawable.shut_hongbao_img);
                mBinding.hongbaoStatus.setVisibility(View.VISIBLE);
                mBinding.hongbaoStatusImg.setEnabled(false);
                mBinding.hongbaoStatusImg.setFocusable(false);
                mBinding.hongbaoZhufu.setVisibility(View.GONE);
                mBinding.hongbaoDetails.setVisibility(View.VISIBLE);
            }
        }
        mBinding.shutImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenHongbaoDialog.this.dismiss();
            }
        });

        mBinding.hongbaoDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This plain startActivity has no shared-element transition, and the dialog is
                // dismissed right after.
                Intent intent = new Intent(mContext, HongBaoDetailsActivity.class);
                intent.putExtra("chatMessage", chatMessage);
                ((Activity) mContext).startActivity(intent);
                OpenHongbaoDialog.this.dismiss() ;
            }
        });

        // A group envelope whose getUid is not "0" swaps the status area for the exclusive layout,
        // showing the sender's avatar and a "from name" line. Every other case shows the normal
        // status area.
        if(chatMessage.getType().equals("group") && !mRedEnvelope.getUid.equals("0")){
            mBinding.statusLayout.setVisibility(View.GONE);
            mBinding.exclusiveLyaout.setVisibility(View.VISIBLE);
            mBinding.exclusiveSenderAvatarImg.setVisibility(View.VISIBLE);
            mBinding.exclusiveSendName.setText("来自"+mRedEnvelope.userName);
            GlideLoader.LoderAvatar(mContext,mRedEnvelope.sendIcon,mBinding.exclusiveSenderAvatarImg,100);
        }else{
            mBinding.statusLayout.setVisibility(View.VISIBLE);
            mBinding.exclusiveLyaout.setVisibility(View.GONE);
            mBinding.exclusiveSenderAvatarImg.setVisibility(View.GONE);
        }
        StatusBarUtil.setWindowStatusBarColor(this);
        // The content is attached only after every view above is configured.
        addContentView(mView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Like the next one, this constructor inflates no layout and wires no listeners, so the claim
     * flow exists only in the main constructor.
     */
    public OpenHongbaoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OpenHongbaoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Must be set before a claim succeeds to be notified. Setting it later only affects later
     * claims.
     */
    public void setEvents(AdapterEvents events) {
        this.events = events;
    }

}
