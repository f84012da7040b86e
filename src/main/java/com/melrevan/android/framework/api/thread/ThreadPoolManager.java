/*
 * Runs work either on the executor named IO_ECX, looked up from the executor factory on every
 * call, or on the main thread via a Handler bound to the main Looper.
 */
package com.melrevan.android.framework.api.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

/**
 * IO 线程池与主线程的执行入口。
 */
public class ThreadPoolManager {
    /**
     * Bound explicitly to the main Looper, so this object can be constructed on any thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ExecutorService getIOExecutor() {
        return ExecutorFactory$_CC.create().get(ExecutorFactory.IO_ECX);
    }

    public void executeIO(Runnable runnable) {
        getIOExecutor().execute(runnable);
    }

    /**
     * 投递到主线程执行（总是排队，不在当前调用内执行）。
     */
    public void executeMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
