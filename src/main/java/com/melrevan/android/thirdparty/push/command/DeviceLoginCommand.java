/*
 * Puts the registered client id on a push request. On send, it passes the request to the receiver
 * set on PushCommandRequest; without a receiver, nothing happens.
 */
package com.melrevan.android.thirdparty.push.command;

import com.melrevan.android.thirdparty.push.base.PushCommandRequest;

/** The device id a push SDK registered under. */
public class DeviceLoginCommand {
    private final PushCommandRequest request;

    public DeviceLoginCommand(PushCommandRequest request) {
        this.request = request;
    }

    public DeviceLoginCommand setClientID(String clientId) {
        PushCommandRequest.Filler.clientId(request, clientId);
        return this;
    }

    public void send() {
        request.dispatch();
    }
}
