/*
 * A static logging front that forwards each level to FLogger.I.
 */
package com.melrevan.android.component.log;

import com.melrevan.android.framework.api.log.FLogger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 静态日志入口，经 {@link FLogger} 输出。
 */
public final class Logger2 {

    private Logger2() {
    }

    private static FLogger logger() {
        return FLogger.I;
    }

    public static void debug(String tag, Object msg) {
        // Checked on each call; while FLogger.I is null, messages are dropped without notice.
        if (logger() != null) {
            logger().debug(tag, msg);
        }
    }

    public static void info(String tag, Object msg) {
        if (logger() != null) {
            logger().info(tag, msg);
        }
    }

    public static void warn(String tag, Object msg) {
        if (logger() != null) {
            logger().warn(tag, msg);
        }
    }

    public static void error(String tag, Object msg) {
        if (logger() != null) {
            logger().error(tag, msg);
        }
    }

    /**
     * switch 走到了未处理的分支。
     */
    public static void unknownSwitchCase(String tag, Object value) {
        // Logged as a warning; for example, value 7 gives "unknown switch case: 7".
        warn(tag, "unknown switch case: " + value);
    }

    public static void printException(String tag, Throwable e) {
        if (e == null) {
            return;
        }
        // The full stack trace, causes included, is rendered into one string and logged at error
        // level. A null throwable logs nothing.
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        error(tag, writer.toString());
    }
}
