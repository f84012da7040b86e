package com.melrevan.android.framework.api.log;

public interface FLogger {
    /**
     * Set once from FLogger$_CC.get() at interface initialisation, and shared by all callers.
     */
    FLogger I = FLogger$_CC.get();

    void error(String tag, Object msg);

    void warn(String tag, Object msg);

    void info(String tag, Object msg);

    void debug(String tag, Object msg);
}
