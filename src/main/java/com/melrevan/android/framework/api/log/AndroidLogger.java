/*
 * Logger that forwards each level to the matching android.util.Log call. The message is turned
 * into text with String.valueOf, so a null message prints as "null".
 */
package com.melrevan.android.framework.api.log;

import android.content.Context;
import android.util.Log;

/**
 * 输出到 Logcat 的日志实现。
 */
public class AndroidLogger implements FLogger, FLoggerManager {

    @Override
    public void init(Context context) {
        // Logcat 无需初始化
    }

    @Override
    public void error(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    @Override
    public void warn(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    @Override
    public void info(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    @Override
    public void debug(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
