/*
 * A mutable holder for one receiver row: avatar URL, name, receive time and amount as text, plus a
 * best flag. Each field has a plain getter and setter, and nothing is validated.
 */
package com.veltera.im.model;

/**
 * One receiver of a red envelope, as the details screen lists it.
 */
public class HongbaoReceive {

    private String avatarURL;
    private String name;
    private String receiveTime;
    /**
     * The amount and the time are strings, so any formatting or arithmetic has to happen before
     * they are set.
     */
    private String receiveAmount;
    private boolean best;

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public boolean isBest() {
        return best;
    }

    public void setBest(boolean best) {
        this.best = best;
    }
}
