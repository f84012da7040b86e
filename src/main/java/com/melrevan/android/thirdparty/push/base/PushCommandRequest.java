package com.melrevan.android.thirdparty.push.base;

import android.content.Context;

/**
 * One event of a push SDK (a message, an arrived or tapped notification, a device id) as the
 * app handles it. The commands fill it and send it to the registered receiver (the message
 * center); with no receiver it is dropped.
 */
public class PushCommandRequest {
    private static volatile Receiver receiver;

    public interface Receiver {
        void onPushCommand(PushCommandRequest request);
    }

    private final Command command;
    private Context context;
    private String content;
    private String msgId;
    private byte platform;
    private String clientId;

    public PushCommandRequest(Command command) {
        this.command = command;
    }

    public static void setReceiver(Receiver r) {
        receiver = r;
    }

    public void dispatch() {
        Receiver r = receiver;
        if (r != null) {
            r.onPushCommand(this);
        }
    }

    public Command getCommand() {
        return command;
    }

    public Context getContext() {
        return context;
    }

    void setContext(Context context) {
        this.context = context;
    }

    public String getContent() {
        return content;
    }

    void setContent(String content) {
        this.content = content;
    }

    public String getMsgId() {
        return msgId;
    }

    void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public byte getPlatform() {
        return platform;
    }

    void setPlatform(byte platform) {
        this.platform = platform;
    }

    public String getClientId() {
        return clientId;
    }

    void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /** Fills the request from the push command classes. */
    public static final class Filler {
        private Filler() {
        }

        public static void message(PushCommandRequest request, Context context, String content, String msgId, byte platform) {
            request.setContext(context);
            request.setContent(content);
            request.setMsgId(msgId);
            request.setPlatform(platform);
        }

        public static void clientId(PushCommandRequest request, String clientId) {
            request.setClientId(clientId);
        }
    }
}
