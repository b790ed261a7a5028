/*
 * Stand-in for the Aliyun VOD short-video upload SDK (com.alibaba.sdk.android.vod.upload, a cloud
 * service that is not available here): 
 * string checks.
 */
package com.alibaba.sdk.android.vod.upload.common.utils;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
