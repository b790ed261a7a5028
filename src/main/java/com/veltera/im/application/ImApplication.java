/*
 * Holds the logged-in user and the application context in static fields that the app's screens
 * read directly, next to the user that BaseApplication keeps. onCreate copies the stored user from
 * BaseApplication, and setUserInfo updates both places together. getMetaData reads manifest
 * meta-data through mContext, so it works only once onCreate has run.
 */
package com.veltera.im.application;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.model.UserInfo;

public class ImApplication extends BaseApplication {

    /** The logged-in user; always the same object as BaseApplication.getUserInfo(). */
    public static UserInfo userInfo;

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any screen runs, because getMetaData and other static callers depend on it.
        mContext = this;
        userInfo = BaseApplication.getUserInfo();
    }

    public static ImApplication getInstance() {
        return (ImApplication) BaseApplication.getInstance();
    }

    public static void setUserInfo(UserInfo user) {
        userInfo = user;
        BaseApplication.setUserInfo(user);
    }

    /** A <meta-data> value of the application in the manifest. */
    public static String getMetaData(String key) {
        try {
            ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            // An absent key gives the text "null" rather than null; only a package-name lookup
            // failure returns null.
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
