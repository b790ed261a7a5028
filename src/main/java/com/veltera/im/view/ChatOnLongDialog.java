/*
 * Builds the long-press menu for one chat message, showing or hiding each action according to the
 * message's content type, sender and age. Every visible action reports the tapped view and the
 * message to the OnClickEvents listener and then closes the dialog, so the listener tells the
 * actions apart by the view it receives. The listener is read when a tap happens, not when the
 * dialog is built, so setmEvents only has to be called before the user taps.
 */
package com.veltera.im.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.CustomEvents.OnClickEvents;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ViewChatOnlongLayoutBinding;
import com.veltera.im.utils.StatusBarUtil;
import com.veltera.im.utils.UnitUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 聊天消息长按效果
 */
public class ChatOnLongDialog extends Dialog {

    /**
     * Shared by all seven click handlers. While it is null, taps do nothing and the dialog stays
     * open.
     */
    private OnClickEvents mEvents;

    private Context mContext;
    private View mView;
    private ViewChatOnlongLayoutBinding mBinding;

    public ChatOnLongDialog(Context context, final ChatMessage chatMessage) {
        super(context);
        this.mContext = context;
        // Inflated without a parent. The view is attached only at the end of the constructor
        // through addContentView, after its visibility and listeners are set.
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_chat_onlong_layout, null);
        mBinding = DataBindingUtil.bind(mView);

        getWindow().getDecorView().setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

        // Copy to clipboard is kept only for "txt". For example, a "pic" message loses it but
        // still shows collect and add-emotion.
        if (!chatMessage.getContentType().equals("txt")) {
            mBinding.contentClipboard.setVisibility(View.GONE);
        }

        // Collect stays visible only for the six types txt, audio, pic, video, location and
        // emotion. Any other type, such as "notice", hides it.
        if (!chatMessage.getContentType().equals("txt") && !chatMessage.getContentType().equals("audio")
                && !chatMessage.getContentType().equals("pic") && !chatMessage.getContentType().equals("video")
                && !chatMessage.getContentType().equals("location") && !chatMessage.getContentType().equals("emotion")) {
            mBinding.collectionTv.setVisibility(View.GONE);
        } else {
            mBinding.collectionTv.setVisibility(View.VISIBLE);
        }

        // Convert-to-text appears only for "audio", and the next check hides sendMessage for that
        // same type.
        if (!chatMessage.getContentType().equals("audio")) {
            mBinding.conversionTextTv.setVisibility(View.GONE);
        }

        if (chatMessage.getContentType().equals("audio")) {
            mBinding.sendMessage.setVisibility(View.GONE);
        }

        // Add-emotion is shown only for emotion and pic messages.
        if (chatMessage.getContentType().equals("emotion") || chatMessage.getContentType().equals("pic")) {
            mBinding.addEmotion.setVisibility(View.VISIBLE);
        } else {
            mBinding.addEmotion.setVisibility(View.GONE);
        }


        //如果发送时间超过两分钟或者消息发送失败就不给撤回消息的功能
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        try {
            Date date1 = df.parse(chatMessage.getTime());
            // Formatting and re-parsing the current time drops its milliseconds, so both dates
            // have one-second precision. Integer division then floors the difference: sent at
            // 12:00:00, a check at 12:01:59 gives 1 minute and recall is shown, while 12:02:00
            // gives 2 and recall is hidden.
            Date date2 = df.parse(df.format(new Date()));
            long diff = date2.getTime() - date1.getTime();
            long minute = diff / (1000 * 60);
            // Recall also needs a non-blank server id and the current user as sender.
            // ImApplication.userInfo must be set, or the call throws inside this try.
            if (minute >= 2 || CommonUtil.isBlank(chatMessage.getServeId()) || !chatMessage.getFromuser().equals(ImApplication.userInfo.getId())) {
                mBinding.recallMessage.setVisibility(View.GONE);
            } else {
                mBinding.recallMessage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // On a parse failure or any other exception, recallMessage keeps whatever visibility
            // the layout gives it.
            e.printStackTrace();
        }

        // This handler and the six after it all follow one pattern. The listener gets the tapped
        // view and the message, and dismiss runs only when a listener is set.
        mBinding.contentClipboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvents != null) {
                    mEvents.onClick(view, chatMessage);
                    dismiss();
                }
            }
        });

        mBinding.sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvents != null) {
                    mEvents.onClick(view, chatMessage);
                    dismiss();
                }
            }
        });
        mBinding.conversionTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvents != null) {
                    mEvents.onClick(view, chatMessage);
                    dismiss();
                }
            }
        });
        mBinding.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvents != null) {
                    mEvents.onClick(view, chatMessage);
                    dismiss();
                }
            }
        });

        mBinding.recallMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvents != null) {
                    mEvents.onClick(view, chatMessage);
                    dismiss();
                }
            }
        });
        mBinding.collectionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvents != null) {
                    mEvents.onClick(view, chatMessage);
                    dismiss();
                }
            }
        });
        mBinding.addEmotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvents != null) {
                    mEvents.onClick(view, chatMessage);
                    dismiss();
                }
            }
        });

        StatusBarUtil.setWindowStatusBarColor(this);

        // The menu is a fixed 248 wide, converted by UnitUtils.dip2px, and wraps its content in
        // height.
        addContentView(mView, new LinearLayout.LayoutParams(UnitUtils.dip2px(mContext, 248), LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Unlike the message constructor, this one and the next inflate no layout and wire no actions.
     */
    public ChatOnLongDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChatOnLongDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setmEvents(OnClickEvents mEvents) {
        this.mEvents = mEvents;
    }
}
