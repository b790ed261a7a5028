/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player, a native video renderer that is not
 * available here): 
 * what a failed source reports to OnErrorListener.
 */
package com.aliyun.player.bean;

public class ErrorInfo {

    public ErrorInfo(int code, String msg) {
    }
}
