package com.melrevan.android.common.event;

import java.io.Serializable;

/**
 * Base Event
 * 事件父类
 */

public interface BaseEvent extends Serializable {
}
