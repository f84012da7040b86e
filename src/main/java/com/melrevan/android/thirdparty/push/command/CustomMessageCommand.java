/*
 * Wraps a push request. setCustomMessageAndId fills in the content, message id and platform
 * without a context, and send passes the request to the receiver registered on PushCommandRequest.
 * When no receiver is set, the request is dropped, so call the setter before send.
 */
package com.melrevan.android.thirdparty.push.command;

import com.melrevan.android.thirdparty.push.base.PushCommandRequest;

/** A pass-through (custom) message of a push SDK. */
public class CustomMessageCommand {
    private final PushCommandRequest request;

    public CustomMessageCommand(PushCommandRequest request) {
        this.request = request;
    }

    public CustomMessageCommand setCustomMessageAndId(String content, String msgId, byte platform) {
        PushCommandRequest.Filler.message(request, null, content, msgId, platform);
        return this;
    }

    public void send() {
        request.dispatch();
    }
}
