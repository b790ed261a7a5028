/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player, a native video renderer that is not
 * available here): 
 * one info report (its kind and value, e.g. the current position in ms).
 */
package com.aliyun.player.bean;

public class InfoBean {

    private final InfoCode code;
    private final long extraValue;

    public InfoBean(InfoCode code, long extraValue) {
        this.code = code;
        this.extraValue = extraValue;
    }

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}
