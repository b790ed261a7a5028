/*
 * Builds a red envelope from a server JSON object, including the list of users it lists.
 */
package com.veltera.baseim.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A red envelope as the server sends it (amounts in cents); the JSON keys are the field names.
 */
public class RedEnvelopeEntity {

    public String id;
    public String uid;
    public String getUid;
    public String userName;
    public String getUserName;
    public String title;
    public String sendIcon;
    public String status;
    public long money;
    public long remainMoney;
    public int redNum;
    public int remainNum;
    public List<UserInfo> users = new ArrayList<>();

    /**
     * Missing string keys give "" and missing numbers give 0, so a sparse object still yields an
     * entity. The JSONException comes from getJSONObject when an element of users is not an
     * object.
     */
    public static RedEnvelopeEntity getInstanceFromJson(JSONObject json) throws JSONException {
        RedEnvelopeEntity entity = new RedEnvelopeEntity();
        entity.id = json.optString("id");
        entity.uid = json.optString("uid");
        entity.getUid = json.optString("getUid");
        entity.userName = json.optString("userName");
        entity.getUserName = json.optString("getUserName");
        entity.title = json.optString("title");
        entity.sendIcon = json.optString("sendIcon");
        entity.status = json.optString("status");
        entity.money = json.optLong("money");
        entity.remainMoney = json.optLong("remainMoney");
        entity.redNum = json.optInt("redNum");
        entity.remainNum = json.optInt("remainNum");
        JSONArray array = json.optJSONArray("users");
        // Without a users array the list stays empty, never null, because the field is initialized
        // at declaration.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                entity.users.add(UserInfo.getInstanceFromJson(array.getJSONObject(i)));
            }
        }
        return entity;
    }
}
