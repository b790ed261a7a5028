/*
 * Models a user, friend or group member that can be filled from server JSON and shown in
 * data-bound views. The bindable getters pair with setters that call notifyPropertyChanged, so
 * bound views update when id, name or icon change. getInitialLetter reduces a name to one index
 * letter, and compare sorts users by that letter alone.
 */
package com.veltera.baseim.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.veltera.baseim.BR;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A user of the IM server: the logged-in user, a friend or a group member. Observable for the
 * bindings, Serializable for intent extras and the cache, and a comparator that orders friends by
 * the initial letter of their name ("#" last).
 */
public class UserInfo extends BaseObservable implements Serializable, Comparator<UserInfo> {

    private static final long serialVersionUID = 1L;

    public String id;
    public String token;
    public String name;
    public String icon;
    public String number;
    public String phone;
    public String sex;
    public String info;
    public String money;
    public String ctime;
    public String type;
    public String remark;
    public int addFriendSetting;

    /**
     * Missing keys give "" for strings and 0 for addFriendSetting, so no field is left null.
     */
    public static UserInfo getInstanceFromJson(JSONObject json) {
        UserInfo user = new UserInfo();
        user.id = json.optString("id");
        user.token = json.optString("token");
        user.name = json.optString("name");
        user.icon = json.optString("icon");
        user.number = json.optString("number");
        user.phone = json.optString("phone");
        user.sex = json.optString("sex");
        user.info = json.optString("info");
        user.money = json.optString("money");
        user.ctime = json.optString("ctime");
        user.type = json.optString("type");
        user.remark = json.optString("remark");
        user.addFriendSetting = json.optInt("addFriendSetting");
        return user;
    }

    /** The upper-case first letter of the name (of its pinyin for Chinese), or "#". */
    public String getInitialLetter() {
        // Null or empty names sort under "#".
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        // pinyin4j returns null for characters that are not Chinese, so Latin letters keep their
        // own character. Example: "张三" gives "zhang1", so 'z' and then "Z".
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0) {
            c = pinyin[0].charAt(0);
        }
        c = Character.toUpperCase(c);
        // Anything outside A to Z after upper-casing, such as a digit in "9lives", becomes "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    public int compare(UserInfo a, UserInfo b) {
        // Only the first letter counts: "Anna" and "Alex" compare as equal (0), so their order
        // within a letter depends on the sort's stability.
        String la = a.getInitialLetter();
        String lb = b.getInitialLetter();
        if (la.equals(lb)) {
            return 0;
        }
        // "#" sorts after every letter. Example: "#" against "B" returns 1, and "B" against "A"
        // returns "B".compareTo("A") = 1, so A, B, then #.
        if (la.equals("#")) {
            return 1;
        }
        if (lb.equals("#")) {
            return -1;
        }
        return la.compareTo(lb);
    }

    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        // The BR constant must match the @Bindable getter, or bound views are not told of the
        // change.
        notifyPropertyChanged(BR.id);
    }

    public String getToken() {
        return token;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        notifyPropertyChanged(BR.icon);
    }

    @Bindable
    public String getNumber() {
        return number;
    }

    public String getSex() {
        return sex;
    }

    public String getInfo() {
        return info;
    }

    public String getMoney() {
        return money;
    }

    public String getCtime() {
        return ctime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        // Unlike setId, setName and setIcon, this and setRemark send no change notice.
        this.type = type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
