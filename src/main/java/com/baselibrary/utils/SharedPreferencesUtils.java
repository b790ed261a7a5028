package com.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the web container. The application calls init(context) when it starts.
 */
public class SharedPreferencesUtils {

    private static SharedPreferencesUtils mInstance;

    private SharedPreferences mPreferences;

    private SharedPreferencesUtils(Context context) {
        mPreferences = context.getSharedPreferences("web_settings", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        mInstance = new SharedPreferencesUtils(context);
    }

    public static SharedPreferencesUtils getInstance() {
        return mInstance;
    }

    /** Folder of a downloaded widget waiting to be installed, or "". */
    public String getDownloadWidget() {
        return mPreferences.getString("download_widget", "");
    }

    public void setDownloadWidget(String path) {
        mPreferences.edit().putString("download_widget", path).apply();
    }

    public void setAdvertising(String advertising) {
        mPreferences.edit().putString("advertising", advertising).apply();
    }
}
