/*
 * Feeds GeTui intents to MessageIntentService the way the SDK would. A pass-through message must
 * end up in the local messages database under the logged-in user's customer id. A client id must
 * be bound to that user on the backend. setUp starts the app, seeds one user whose member id is
 * unique per run, clears activities, agrees privacy and logs that user in.
 */
package com.melrevan.android.gtpush;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.message.center.MessageCenter;
import com.melrevan.android.message.center.dao.MessageDatabase;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** GeTui channel: a pass-through message is stored for the user; a client id is bound on the server. */
@RunWith(RobolectricTestRunner.class)
public class MessageIntentServiceTest {
    private Application app;

    @Before
    public void setUp() {
        AppStart.start(null);
        // the messages database outlives a test; each test has its own user
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"m" + System.nanoTime() + "\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
        app = RuntimeEnvironment.getApplication();
    }

    private void deliver(Intent event) {
        // Creates the service, delivers one start command, then idles so work posted to the main
        // thread finishes before the asserts.
        Robolectric.buildService(MessageIntentService.class, event).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passThroughMessageIsStoredAndClientIdIsBound() {
        GTTransmitMessage message = new GTTransmitMessage();
        message.setMessageId("g1");
        // The payload is JSON bytes with a title, a group and a content object; the message id is
        // g1.
        message.setPayload("{\"title\":\"新品上架\",\"msgGroup\":\"精选活动\",\"msgContent\":{\"content\":\"车厘子到店\"}}"
                .getBytes(Charset.defaultCharset()));
        deliver(new Intent(app, MessageIntentService.class).putExtra("action", GTIntentService.ACTION_MESSAGE_DATA).putExtra("message", message));
        // The customer id keys the database query, so the message must be stored for this user.
        String user = MessageCenter.getMsgCenterService().getCustomerID();
        // The member id is fresh, so this user's list holds only this run's message.
        assertEquals("g1", MessageDatabase.getInstance(app).messageDao().getMessages(user).get(0).getMsgId());

        deliver(new Intent(app, MessageIntentService.class).putExtra("action", GTIntentService.ACTION_CLIENT_ID).putExtra("clientid", "cid-42"));
        LocalServer.await(() -> Backend.store().find("pushDevices", "clientId", "cid-42") != null);
        // The bound device carries the logged-in user's member id.
        assertEquals(user, Backend.store().find("pushDevices", "clientId", "cid-42").get("memberId").getAsString());
    }
}
