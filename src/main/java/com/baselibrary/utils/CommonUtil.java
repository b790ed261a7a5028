package com.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

public class CommonUtil {

    /** null, empty, only spaces, or the text "null" (what optString gives for a JSON null). */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0 || str.equals("null");
    }

    public static boolean isBlank(Object obj) {
        if (obj instanceof String) {
            return isBlank((String) obj);
        }
        return obj == null;
    }

    /** Height of the status bar in px. */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** Screen width in dp. */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }

    /** Screen height in dp. */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return (int) (metrics.heightPixels / metrics.density);
    }

    /** The picture picked in the gallery. */
    public static Uri getPictureUri(Intent intent, Activity activity) {
        return intent.getData();
    }

    public static class Formatter {

        /** Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on. */
        public static String formatTime(int ms) {
            int totalSeconds = ms / 1000;
            int seconds = totalSeconds % 60;
            int minutes = (totalSeconds / 60) % 60;
            int hours = totalSeconds / 3600;
            if (hours > 0) {
                return String.format("%02d:%02d:%02d", hours, minutes, seconds);
            }
            return String.format("%02d:%02d", minutes, seconds);
        }
    }
}
