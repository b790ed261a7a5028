/*
 * Stand-in for com.alilibrary.NetWatchdog of the Aliyun player UI library (it watches the network
 * for a player); the web container only keeps a field of this type.
 */
package com.alilibrary;

public class NetWatchdog {
}
