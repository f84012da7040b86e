package com.melrevan.android.jgpush;

import android.os.Process;

import com.melrevan.android.push.server.IRemoteService;

/** The command binder of the push process: the main process asks it to end the push process. */
public class JGPushBinderProvider extends IRemoteService.Stub {
    private static volatile JGPushBinderProvider instance;

    public static JGPushBinderProvider getInstance() {
        if (instance == null) {
            synchronized (JGPushBinderProvider.class) {
                if (instance == null) {
                    instance = new JGPushBinderProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public void killProcess() {
        Process.killProcess(Process.myPid());
    }
}
