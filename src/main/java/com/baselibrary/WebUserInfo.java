/*
 * Holds the web login's session values as public String fields, each with a plain setter; being
 * Serializable, the whole object can be stored, for instance through MsgCache.put.
 */
package com.baselibrary;

import java.io.Serializable;

/**
 * 网页登录的用户信息
 */
public class WebUserInfo implements Serializable {

    /**
     * Fields are public and read directly; any field that is never set stays null.
     */
    public String token;
    public String id;
    public String chatid;
    public String noticeId;
    public String icon;
    /**
     * HOST keeps its upper-case name, so its setter is setHOST.
     */
    public String HOST;
    public String chatPort;
    public String pushServerUrl;
    public String tzPoint;
    public String uploadImgUrl;
    public String name;
    /** The server's domain, kept by setDomain. */
    public String diamond;

    public void setToken(String token) {
        this.token = token;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setHOST(String HOST) {
        this.HOST = HOST;
    }

    public void setChatPort(String chatPort) {
        this.chatPort = chatPort;
    }

    public void setPushServerUrl(String pushServerUrl) {
        this.pushServerUrl = pushServerUrl;
    }

    public void setTzPoint(String tzPoint) {
        this.tzPoint = tzPoint;
    }

    public void setUploadImgUrl(String uploadImgUrl) {
        this.uploadImgUrl = uploadImgUrl;
    }

    /**
     * The only setter whose name differs from its field: the value lands in diamond.
     */
    public void setDomain(String domain) {
        this.diamond = domain;
    }

    public void setName(String name) {
        this.name = name;
    }
}
