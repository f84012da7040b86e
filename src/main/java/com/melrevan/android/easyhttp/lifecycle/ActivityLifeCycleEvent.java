/*
 * Activity stages that a provider can emit and a request can stop on.
 */
package com.melrevan.android.easyhttp.lifecycle;

/**
 * Activity 生命周期事件
 */
public enum ActivityLifeCycleEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
