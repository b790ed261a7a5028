/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player, a native video renderer that is not
 * available here): 
 * the buffering settings.
 */
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    /** Seconds buffered before playing starts. */
    public int mStartBufferDuration = 3;
}
