package com.veltera.baseim.utils;

import android.util.Log;

/**
 * i comes from the base library's LogUtil.
 */
public class LogUtil extends com.baselibrary.utils.LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
