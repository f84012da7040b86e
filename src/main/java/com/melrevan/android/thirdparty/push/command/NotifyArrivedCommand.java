/*
 * Fills a push request with the shown notification's content, message id and platform, leaving the
 * context null. send hands it to the registered receiver, or drops it when none is set.
 */
package com.melrevan.android.thirdparty.push.command;

import com.melrevan.android.thirdparty.push.base.PushCommandRequest;

/** A notification a push SDK showed. */
public class NotifyArrivedCommand {
    private final PushCommandRequest request;

    public NotifyArrivedCommand(PushCommandRequest request) {
        this.request = request;
    }

    public NotifyArrivedCommand setCustomMessageAndId(String content, String msgId, byte platform) {
        PushCommandRequest.Filler.message(request, null, content, msgId, platform);
        return this;
    }

    public void send() {
        request.dispatch();
    }
}
