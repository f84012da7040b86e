package com.melrevan.android.common.event;

/**
 * App run event
 */

public class AppRunEvent implements BaseEvent {
}
