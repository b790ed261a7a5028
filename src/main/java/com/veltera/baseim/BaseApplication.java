package com.veltera.baseim;

import android.app.Application;

import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.MsgCache;

/**
 * Application base: holds the logged-in user, kept in MsgCache under "user_info" so that it
 * survives a restart and the push service finds it.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    private static UserInfo userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        com.baselibrary.utils.SharedPreferencesUtils.init(this);
        userInfo = (UserInfo) MsgCache.get(this).getAsObject("user_info");
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /** Keeps the user, or with null clears it. */
    public static void setUserInfo(UserInfo user) {
        userInfo = user;
        if (user == null) {
            MsgCache.get(instance).remove("user_info");
        } else {
            MsgCache.get(instance).put("user_info", user);
        }
    }
}
