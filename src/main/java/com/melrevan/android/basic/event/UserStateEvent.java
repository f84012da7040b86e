/*
 * Carries the new login state in one final field for bus subscribers.
 */
package com.melrevan.android.basic.event;

/**
 * 登录状态变化时在 EventBus 上发出。
 */
public class UserStateEvent {
    public final UserState userState;

    public UserStateEvent(UserState userState) {
        this.userState = userState;
    }
}
