/*
 * Carries the new network state in a public final field that subscribers read directly.
 */
package com.melrevan.android.basic.event;

import com.melrevan.android.component.netstatecontrol.NetState;

/**
 * 网络状态变化时在 EventBus 上发出。
 */
public class NetStateEvent {
    public final NetState netState;

    public NetStateEvent(NetState netState) {
        this.netState = netState;
    }
}
