/*
 * Keeps four on/off chat switches for each user and friend pair in the private "chat_setting"
 * preferences file. Each switch is one boolean under a key built from both ids and a switch name.
 * query reads all four into a ChatSetting snapshot, and each update method writes one of them. The
 * preferences come from BaseApplication.getInstance(), so the application's onCreate must have run
 * first.
 */
package com.veltera.baseim.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltera.baseim.BaseApplication;

/**
 * Chat switches of a user for one friend (shield, burn after reading, screenshot notice, pin to
 * top), kept in SharedPreferences.
 */
public class ChatSettingManager {

    private static ChatSettingManager instance;

    public static synchronized ChatSettingManager getInstance() {
        if (instance == null) {
            instance = new ChatSettingManager();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return BaseApplication.getInstance().getSharedPreferences("chat_setting", Context.MODE_PRIVATE);
    }

    /**
     * Example: user "u1", friend "f9" and name "shield" give "u1_f9_shield"; the ids are not
     * swapped, so each side of a pair has its own switches.
     */
    private String key(String user, String friend, String name) {
        return user + "_" + friend + "_" + name;
    }

    /**
     * Keys that were never written read as false, so a new friend starts with every switch off;
     * the returned object does not follow later updates.
     */
    public ChatSetting query(String user, String friend) {
        SharedPreferences sp = getPreferences();
        ChatSetting setting = new ChatSetting();
        setting.shield = sp.getBoolean(key(user, friend, "shield"), false);
        setting.destroy = sp.getBoolean(key(user, friend, "destroy"), false);
        setting.screenshot = sp.getBoolean(key(user, friend, "screenshot"), false);
        setting.chatTop = sp.getBoolean(key(user, friend, "top"), false);
        return setting;
    }

    public void updateShieldMsg(String user, String friend, boolean on) {
        // apply() changes the in-memory preferences at once and writes to disk in the background,
        // so a query right after sees the new value.
        getPreferences().edit().putBoolean(key(user, friend, "shield"), on).apply();
    }

    public void updateDestroyMsg(String user, String friend, boolean on) {
        getPreferences().edit().putBoolean(key(user, friend, "destroy"), on).apply();
    }

    public void updateScreenShot(String user, String friend, boolean on) {
        getPreferences().edit().putBoolean(key(user, friend, "screenshot"), on).apply();
    }

    public void updateChatTop(String user, String friend, boolean on) {
        getPreferences().edit().putBoolean(key(user, friend, "top"), on).apply();
    }

    public static class ChatSetting {
        private boolean shield;
        private boolean destroy;
        private boolean screenshot;
        private boolean chatTop;

        public boolean getShield() {
            return shield;
        }

        public boolean getDestroy() {
            return destroy;
        }

        public boolean getScreenshot() {
            return screenshot;
        }

        public boolean isChatTop() {
            return chatTop;
        }
    }
}
