package com.veltera.im.utils;

/**
 * The im screens' entry to the common helpers; the work is done by com.veltera.baseim.utils.CommonUtil.
 */
public class CommonUtil {

    public static boolean isBlank(Object obj) {
        return com.veltera.baseim.utils.CommonUtil.isBlank(obj);
    }

    /** "yyyy-MM-dd HH:mm:ss" as milliseconds, in text. */
    public static String getStringToDate(String time) {
        return com.veltera.baseim.utils.CommonUtil.getStringToDate(time);
    }
}
