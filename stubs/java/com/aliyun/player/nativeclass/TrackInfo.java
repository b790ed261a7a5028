/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player, a native video renderer that is not
 * available here): 
 * a media track (only passed to track listeners).
 */
package com.aliyun.player.nativeclass;

public class TrackInfo {
}
