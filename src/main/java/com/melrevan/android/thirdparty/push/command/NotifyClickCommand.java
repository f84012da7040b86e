/*
 * Carries a tapped notification. Unlike the arrived and custom message commands, setMsg also
 * stores the given context on the request. send then passes it to the registered receiver, if any.
 */
package com.melrevan.android.thirdparty.push.command;

import android.content.Context;

import com.melrevan.android.thirdparty.push.base.PushCommandRequest;

/** A push notification the user tapped. */
public class NotifyClickCommand {
    private final PushCommandRequest request;

    public NotifyClickCommand(PushCommandRequest request) {
        this.request = request;
    }

    public NotifyClickCommand setMsg(Context context, String content, String msgId, byte platform) {
        PushCommandRequest.Filler.message(request, context, content, msgId, platform);
        return this;
    }

    public void send() {
        request.dispatch();
    }
}
