/*
 * Lists the two states a user can be in: online or offline.
 */
package com.melrevan.android.basic.event;

public enum UserState {
    ONLINE,
    OFFLINE
}
