/*
 * Keeps chat messages in the SQLite file "im_chat.db", one row per message in chat_message, each
 * tagged with the master whose store it is. save copies every ChatMessage field into the column of
 * the same name, and the other writes select rows by master together with type, clientId or both
 * users of a conversation. One helper instance is shared and bound to the application context, so
 * all callers use one database connection.
 */
package com.veltera.baseim.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.utils.CommonUtil;

/**
 * The local chat store: one row a message in table chat_message, kept per master (the
 * logged-in user whose store it is).
 */
public class IMChatManager extends SQLiteOpenHelper {

    private static IMChatManager instance;

    private Context mContext;

    private IMChatManager(Context context) {
        super(context, "im_chat.db", null, 1);
        mContext = context;
    }

    public static synchronized IMChatManager getInstance(Context context) {
        // The helper is rebuilt only when it is missing or was made for another application
        // context; any caller's context is reduced to the application context first.
        if (instance == null || instance.mContext != context.getApplicationContext()) {
            instance = new IMChatManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except _id is TEXT, so times, states and progress are stored as the strings
        // ChatMessage holds.
        db.execSQL("CREATE TABLE chat_message (_id INTEGER PRIMARY KEY AUTOINCREMENT, master TEXT, clientId TEXT, serveId TEXT, type TEXT, fromuser TEXT, fromusernick TEXT, avatar TEXT, touser TEXT, tousernick TEXT, touserremark TEXT, userIcon TEXT, content TEXT, contentType TEXT, extra TEXT, time TEXT, state TEXT, msgState TEXT, progress TEXT, prompt TEXT, sendMsgState TEXT, redOpenState TEXT, redReceiveState TEXT, msgFrom TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores a message; without a master it belongs to the logged-in user. */
    public void save(ChatMessage message) {
        // A message with a null or blank master is assigned to the logged-in user, which needs
        // BaseApplication.getUserInfo() to be non-null; the caller's object is changed too.
        if (CommonUtil.isBlank(message.getMaster())) {
            message.setMaster(BaseApplication.getUserInfo().getId());
        }
        ContentValues values = new ContentValues();
        values.put("master", message.getMaster());
        values.put("clientId", message.getClientId());
        values.put("serveId", message.getServeId());
        values.put("type", message.getType());
        values.put("fromuser", message.getFromuser());
        values.put("fromusernick", message.getFromusernick());
        values.put("avatar", message.getAvatar());
        values.put("touser", message.getTouser());
        values.put("tousernick", message.getTousernick());
        values.put("touserremark", message.getTouserremark());
        values.put("userIcon", message.getUserIcon());
        values.put("content", message.getContent());
        values.put("contentType", message.getContentType());
        values.put("extra", message.getExtra());
        values.put("time", message.getTime());
        values.put("state", message.getState());
        values.put("msgState", message.getMsgState());
        values.put("progress", message.getProgress());
        values.put("prompt", message.getPrompt());
        values.put("sendMsgState", message.getSendMsgState());
        values.put("redOpenState", message.getRedOpenState());
        values.put("redReceiveState", message.getRedReceiveState());
        values.put("msgFrom", message.getMsgFrom());
        getWritableDatabase().insert("chat_message", null, values);
    }

    /** Removes the conversation of the message: its type, between its fromuser and touser. */
    public void deleteChat(String master, ChatMessage message) {
        // Both directions match: for fromuser A and touser B, rows from A to B and from B to A are
        // deleted, but only those of the same type under the given master.
        getWritableDatabase().delete("chat_message",
                "master = ? AND type = ? AND ((fromuser = ? AND touser = ?) OR (fromuser = ? AND touser = ?))",
                new String[]{master, message.getType(), message.getFromuser(), message.getTouser(), message.getTouser(), message.getFromuser()});
    }

    /** Stores the red-envelope state of the message (found by its clientId). */
    public void updateRedOpenState(String master, ChatMessage message) {
        ContentValues values = new ContentValues();
        values.put("redOpenState", message.getRedOpenState());
        values.put("redReceiveState", message.getRedReceiveState());
        // Every row of this master with the message's clientId gets the two red-envelope states;
        // no other column changes.
        getWritableDatabase().update("chat_message", values, "master = ? AND clientId = ?",
                new String[]{master, message.getClientId()});
    }

    /** Marks every message of that type read. */
    public void UpdataFriendUnreadMsgState(String master, String type) {
        ContentValues values = new ContentValues();
        values.put("msgState", "read");
        // This covers all conversations of that type under the master, not one friend's messages.
        getWritableDatabase().update("chat_message", values, "master = ? AND type = ?", new String[]{master, type});
    }
}
