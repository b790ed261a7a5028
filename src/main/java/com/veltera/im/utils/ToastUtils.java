package com.veltera.im.utils;

import android.content.Context;

import com.veltera.im.application.ImApplication;

public class ToastUtils {

    public static void showShort(Context context, String msg) {
        com.veltera.baseim.utils.ToastUtils.showShort(context, msg);
    }

    /** Shows the text with the application context, for callers that have none at hand. */
    public static void show(String msg) {
        showShort(ImApplication.mContext, msg);
    }
}
