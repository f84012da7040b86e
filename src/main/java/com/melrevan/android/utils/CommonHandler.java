/*
 * Forwards each message this Handler receives to a MessageHandler held through a weak reference,
 * so queued messages do not keep that target reachable; once it is collected, messages are
 * dropped.
 */
package com.melrevan.android.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class CommonHandler extends Handler {

    private WeakReference<MessageHandler> handlerRef;

    public CommonHandler(MessageHandler handler) {
        this.handlerRef = new WeakReference<>(handler);
    }

    /**
     * Messages are then handled on the given looper's thread.
     */
    CommonHandler(Looper looper, MessageHandler handler) {
        super(looper);
        this.handlerRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageHandler handler = handlerRef.get();
        if (null != handler) {
            handler.handleMessage(msg);
        }
    }

    public interface MessageHandler {
        void handleMessage(Message msg);
    }
}
