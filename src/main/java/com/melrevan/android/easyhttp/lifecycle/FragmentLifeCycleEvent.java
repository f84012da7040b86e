/*
 * Fragment stages that a provider can emit and a request can stop on.
 */
package com.melrevan.android.easyhttp.lifecycle;

/**
 * Fragment 生命周期事件
 */
public enum FragmentLifeCycleEvent {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}
