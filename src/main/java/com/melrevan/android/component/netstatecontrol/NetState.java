package com.melrevan.android.component.netstatecontrol;

/**
 * 网络连接状态
 */
@Deprecated
public enum NetState {
    /**
     * 联网状态
     */
    CONNECTED,
    /**
     * 未联网状态
     */
    NOTCONNECTED
}
