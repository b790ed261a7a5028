/*
 * Shows a bottom-anchored menu for an image, with save, scan-QR-code and forward options. Each
 * option passes the tapped view and a fixed label string to CustomClickEvents and then dismisses
 * the dialog. Tapping the surrounding layout only dismisses it.
 */
package com.veltera.im.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.databinding.ViewChatImageMenuBinding;

public class ImageViewDetailsOnLongDialog extends Dialog{

    Activity mContext;
    private View mView;
    private ViewChatImageMenuBinding mBinding;
    CustomClickEvents mCustomClickEvents;

    public ImageViewDetailsOnLongDialog(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        mContext = (Activity) context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_chat_image_menu, null);
        mBinding = DataBindingUtil.bind(mView);
        // Listeners are wired before the view is set as content. They read mCustomClickEvents at
        // tap time, so setmCustomClickEvents must run before an option is tapped.
        iniView();
        this.setCancelable(true);
        getWindow().getDecorView().setBackgroundColor(mContext.getResources().getColor(R.color.transparent));//设置窗口背景
        // The content is set again below with the window's own attributes.
        this.setContentView(mView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));//设置布局
        Window dialogWindow = this.getWindow();
        // Gravity.BOTTOM places the menu at the bottom edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);//设置窗口显示位置
        WindowManager.LayoutParams p = dialogWindow.getAttributes();//获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.WRAP_CONTENT ;   //宽高可设置具体大小
        p.height = WindowManager.LayoutParams.WRAP_CONTENT ;
        // WindowManager.LayoutParams is a ViewGroup.LayoutParams, so the window's own attributes,
        // now set to WRAP_CONTENT, serve as the view's layout params.
        this.setContentView(mView, p);
    }


    public void iniView(){
        mBinding.saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomClickEvents.Click(v,"保存");
                dismiss();
            }
        });
        mBinding.scanQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomClickEvents.Click(v,"二维码");
                dismiss();
            }
        });
        mBinding.sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomClickEvents.Click(v,"转发");
                dismiss();
            }
        });
        // The outer layout closes the menu without calling the listener.
        mBinding.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setmCustomClickEvents(CustomClickEvents mCustomClickEvents) {
        this.mCustomClickEvents = mCustomClickEvents;
    }
}
