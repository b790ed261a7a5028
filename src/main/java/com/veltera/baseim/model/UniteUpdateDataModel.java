package com.veltera.baseim.model;

import com.google.gson.Gson;

/**
 * Event posted on EventBus between the chat parts: a key and a value (often a message as JSON).
 */
public class UniteUpdateDataModel {

    private String key;
    private String value;

    public String toJson(ChatMessage message) {
        return new Gson().toJson(message);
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
}
