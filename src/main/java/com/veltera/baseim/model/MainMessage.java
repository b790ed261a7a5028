/*
 * Carries one event for the main screens on EventBus: a string key, a string value and two int
 * parameters. Receivers tell events apart by key.
 */
package com.veltera.baseim.model;

import com.google.gson.Gson;

/**
 * Event posted on EventBus to the main screens: a key, a value and two numbers.
 */
public class MainMessage {

    private String key;
    private String value;
    private int param1;
    private int param2;

    /**
     * Serializes the given MessageEntity with Gson, not this event; the JSON string can then be
     * put into value.
     */
    public String toJson(MessageEntity entity) {
        return new Gson().toJson(entity);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getParam1() {
        return param1;
    }

    public void setParam1(int param1) {
        this.param1 = param1;
    }

    public int getParam2() {
        return param2;
    }

    public void setParam2(int param2) {
        this.param2 = param2;
    }
}
