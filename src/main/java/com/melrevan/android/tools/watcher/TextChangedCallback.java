package com.melrevan.android.tools.watcher;

/**
 * 手机号输入变化回调：text 为去掉分隔空格后的号码，isValid 为是否为 11 位手机号。
 */
public interface TextChangedCallback {

    void afterTextChanged(String text, boolean isValid);
}
