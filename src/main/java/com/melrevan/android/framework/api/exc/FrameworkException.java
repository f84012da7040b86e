/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.melrevan.android.framework.api.exc;

/**
 * 系统框架运行异常类。
 */
public class FrameworkException extends RuntimeException {
    public FrameworkException(String msg) {
        super(msg);
    }
}
