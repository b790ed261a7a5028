/*
 * Holds one chat message as the app passes it around and stores it, with string fields that map
 * one to one onto IMChatManager's chat_message columns. The two personnel methods fill the sender
 * and receiver fields from UserInfo objects in one step. Serializable with a fixed version, so
 * cached or passed copies stay readable while the fields stay unchanged.
 */
package com.veltera.baseim.model;

import java.io.Serializable;

/**
 * A chat message. The sender (fromuser) and the conversation it goes to (touser: a friend or a
 * group, with its name, remark, icon and type) are taken from UserInfo objects; avatar is the
 * sender's icon, userIcon the conversation's.
 */
public class ChatMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * clientId is the key updateRedOpenState uses to find a message's rows.
     */
    private String clientId;
    private String serveId;
    /**
     * Owner of the stored row; IMChatManager.save fills it with the logged-in user's id when
     * blank.
     */
    private String master;
    /**
     * Set from the receiver's type by setReceiveMessagePersonnel; deleteChat and
     * UpdataFriendUnreadMsgState select rows by it.
     */
    private String type;
    private String fromuser;
    private String fromusernick;
    /**
     * avatar, tousernick, touserremark and userIcon have no setters here; among the shown methods
     * only the two personnel methods fill them.
     */
    private String avatar;
    private String touser;
    private String tousernick;
    private String touserremark;
    private String userIcon;
    public String content;
    private String contentType;
    private String extra;
    private String time;
    private String state;
    /**
     * UpdataFriendUnreadMsgState writes "read" here for every message of a type.
     */
    private String msgState;
    private String progress;
    private String prompt;
    private String sendMsgState;
    /**
     * These two are the only fields updateRedOpenState rewrites after a message is stored.
     */
    private String redOpenState;
    private String redReceiveState;
    private String msgFrom;

    /**
     * Copies id, name and icon from the sender; user must not be null.
     */
    public void setSendMessagePersonnel(UserInfo user) {
        fromuser = user.id;
        fromusernick = user.name;
        avatar = user.icon;
    }

    /**
     * Copies the receiver's type as well, so a message to a group and one to a friend are stored
     * with different type values.
     */
    public void setReceiveMessagePersonnel(UserInfo user) {
        touser = user.id;
        tousernick = user.name;
        touserremark = user.remark;
        userIcon = user.icon;
        type = user.type;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getServeId() {
        return serveId;
    }

    public void setServeId(String serveId) {
        this.serveId = serveId;
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFromuser() {
        return fromuser;
    }

    public void setFromuser(String fromuser) {
        this.fromuser = fromuser;
    }

    public String getFromusernick() {
        return fromusernick;
    }

    public void setFromusernick(String fromusernick) {
        this.fromusernick = fromusernick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTouser() {
        return touser;
    }

    public void setTouser(String touser) {
        this.touser = touser;
    }

    public String getTousernick() {
        return tousernick;
    }

    public String getTouserremark() {
        return touserremark;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsgState() {
        return msgState;
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getSendMsgState() {
        return sendMsgState;
    }

    public void setSendMsgState(String sendMsgState) {
        this.sendMsgState = sendMsgState;
    }

    public String getRedOpenState() {
        return redOpenState;
    }

    public void setRedOpenState(String redOpenState) {
        this.redOpenState = redOpenState;
    }

    public String getRedReceiveState() {
        return redReceiveState;
    }

    public void setRedReceiveState(String redReceiveState) {
        this.redReceiveState = redReceiveState;
    }

    public String getMsgFrom() {
        return msgFrom;
    }

    public void setMsgFrom(String msgFrom) {
        this.msgFrom = msgFrom;
    }
}
