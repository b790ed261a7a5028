package com.veltera.baseim.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * IM helpers; isBlank comes from the base library's CommonUtil.
 */
public class CommonUtil extends com.baselibrary.utils.CommonUtil {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** MD5 of a pay password, as 32 lower-case hex digits. */
    public static String payMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean sdCardIsAvailable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /** A time in milliseconds (as text) as "yyyy-MM-dd HH:mm:ss". */
    public static String getDateToString(String time) {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date(Long.parseLong(time)));
    }

    /** "yyyy-MM-dd HH:mm:ss" as a time in milliseconds (as text). */
    public static String getStringToDate(String time) {
        try {
            return String.valueOf(new SimpleDateFormat(DATE_FORMAT).parse(time).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /** How long before end ("yyyy-MM-dd HH:mm:ss") start was: 刚刚, N分钟前, N小时前, N天前 or its date. */
    public static String getDuration(Context context, String start, String end) {
        try {
            SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
            long minutes = (df.parse(end).getTime() - df.parse(start).getTime()) / (60 * 1000);
            if (minutes < 1) {
                return "刚刚";
            } else if (minutes < 60) {
                return minutes + "分钟前";
            } else if (minutes < 24 * 60) {
                return minutes / 60 + "小时前";
            } else if (minutes < 30 * 24 * 60) {
                return minutes / (24 * 60) + "天前";
            }
            return start.substring(0, 10);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** An amount with two decimals: "12.5" gives "12.50". */
    public static String setDouble(String value) {
        return String.format("%.2f", Double.parseDouble(value));
    }

    /** Opens the system's notification settings of this app. */
    public static void toSetting(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Whether the service of that class name is running. */
    public static boolean isWorked(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo service : services) {
            if (service.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
