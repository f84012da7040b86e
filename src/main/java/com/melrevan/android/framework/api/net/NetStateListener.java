/*
 * Callback that receives true when the network becomes connected and false when it is lost.
 */
package com.melrevan.android.framework.api.net;

/**
 * 网络连接状态变化。
 */
public interface NetStateListener {
    void onNetState(boolean connect);
}
