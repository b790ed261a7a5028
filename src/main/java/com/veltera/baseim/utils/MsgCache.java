package com.veltera.baseim.utils;

import android.content.Context;

/**
 * The base library's MsgCache, under the name the IM code imports.
 */
public class MsgCache {

    public static com.baselibrary.utils.MsgCache get(Context context) {
        return com.baselibrary.utils.MsgCache.get(context);
    }
}
