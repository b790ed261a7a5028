/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player, a native video renderer that is not
 * available here): 
 * the kinds of info a playing player reports.
 */
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
