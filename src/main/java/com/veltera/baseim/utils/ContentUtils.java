/*
 * Builds the byte frames sent to the push server for register, heartbeat and logout, which differ
 * only in the type number. Each frame is a length header followed by the JSON body.
 */
package com.veltera.baseim.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Frames sent to the push server: a 4-byte big-endian length, then UTF-8 JSON
 * {"type":N,"uid":master}.
 */
public class ContentUtils {

    private static final int TYPE_REGISTER = 1;
    private static final int TYPE_HEARTBEAT = 2;
    private static final int TYPE_LOGOUT = 5;

    public static byte[] Register(String master) throws JSONException {
        return frame(TYPE_REGISTER, master);
    }

    public static byte[] PushHeartbeat(String master) throws JSONException {
        return frame(TYPE_HEARTBEAT, master);
    }

    public static byte[] Logout(String master) throws JSONException {
        return frame(TYPE_LOGOUT, master);
    }

    private static byte[] frame(int type, String master) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("uid", master);
        byte[] body = json.toString().getBytes(Charset.forName("UTF-8"));
        // ByteBuffer is big-endian by default. Example: master "42" gives {"type":1,"uid":"42"},
        // 21 bytes, so the frame is 25 bytes starting 00 00 00 15.
        return ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array();
    }
}
