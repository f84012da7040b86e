/*
 * Sends JPush broadcasts and a Huawei channel message into the app, then checks the message
 * database, unread counts, posted notifications and the screens a tap opens. Each test starts the
 * app, seeds a user with a unique member id and logs in, because the message database persists
 * across tests. push() builds the broadcast the SDK would send and idles the main looper so the
 * receiver's work is finished before assertions. One test also follows logout, with the home red
 * dot, and a second login to show unread counts are kept per user.
 */
package com.melrevan.android.jgpush;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.huawei.hms.push.RemoteMessage;
import com.melrevan.android.channel.pushmanager.HuaweiPushDispatchService;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.message.center.MessageCenter;
import com.melrevan.android.message.center.MessageCenterManager;
import com.melrevan.android.message.center.bean.MessageContent;
import com.melrevan.android.message.center.bean.WMessage;
import com.melrevan.android.message.center.dao.MessageDao;
import com.melrevan.android.message.center.dao.MessageDatabase;
import com.melrevan.android.message.center.notification.NotificationClickActivity;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.component.DelegateSchemePushActivity;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.setting.UserMoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JPush and its vendor channels: a JPush message reaches the app's receiver, is stored for the user and shown; a tap marks it read and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class JGPushReceiverTest {
    /**
     * The msgId, the inner title and content, and openType "1" are what the tests read back from
     * the store, the notification and the opened intent.
     */
    private static final String MESSAGE = "{\"msgId\":\"p1\",\"title\":\"订单已发货\",\"msgGroup\":\"订单动态\","
            + "\"msgContent\":{\"title\":\"订单已发货\",\"content\":\"您购买的草莓已发货\",\"openType\":\"1\"}}";

    private Application app;

    @Before
    public void setUp() {
        AppStart.start(null);
        // the messages database outlives a test; each test has its own user
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"m" + System.nanoTime() + "\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // Messages are stored under the logged-in customer, so login precedes every push.
        AppStart.login("13800000001");
        app = RuntimeEnvironment.getApplication();
    }

    /** What the JPush SDK does with a message: a broadcast to the app's receiver. */
    private void push(String action, String extraKey) {
        // The intent is restricted to the app's package, with the package name also as its
        // category, so only the app's own receiver gets it.
        Intent intent = new Intent(action).setPackage(app.getPackageName()).addCategory(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_MSG_ID, "p1");
        intent.putExtra(extraKey, MESSAGE);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void messageIsStoredShownAndATapOpensIt() {
        // The current customer id is the key for every database query below.
        String user = MessageCenter.getMsgCenterService().getCustomerID();
        MessageDao dao = MessageDatabase.getInstance(app).messageDao();
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE);

        assertEquals(1, dao.getMessages(user).size());
        assertEquals("订单已发货", dao.getMessages(user).get(0).getTitle());
        // The stored message is counted as unread by the message-center manager as well as in the
        // database.
        assertEquals(1, MessageCenterManager.getInstance().getAllUnReadCount());
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("您购买的草莓已发货", shadowOf(shown.get(0)).getContentText().toString());

        // the user taps the notification the app posted: its message is read, its page opens
        Robolectric.buildActivity(NotificationClickActivity.class, shadowOf(shown.get(0).contentIntent).getSavedIntent()).create();
        assertEquals(0, dao.getUnreadCount(user));
        assertEquals(0, MessageCenterManager.getInstance().getAllUnReadCount());
        assertEquals(DelegateSchemePushActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Same message sent as the opened-notification action under the EXTRA_EXTRA key; the
        // receiver forwards its content to the click activity.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA); // a tap on the SDK's own notification
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationClickActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", ((MessageContent) opened.getSerializableExtra("msgContent")).getOpenType());
    }

    @Test
    public void vendorChannelMessageReachesTheSameStore() {
        Robolectric.buildService(JGPushRemoteService.class).create(); // the push process runs the JiGuang channel
        HuaweiPushDispatchService vendor = Robolectric.buildService(HuaweiPushDispatchService.class).create().get();
        Bundle data = new Bundle();
        data.putString("message_id", "h1");
        data.putString("title", "订单已发货");
        // Only the message id changes, to h1, so the stored row can be told apart from a JPush
        // one.
        data.putString("data", MESSAGE.replace("\"p1\"", "\"h1\""));
        vendor.onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
        WMessage stored = MessageDatabase.getInstance(app).messageDao().getMessages(MessageCenter.getMsgCenterService().getCustomerID()).get(0);
        assertEquals("h1", stored.getMsgId());
        assertEquals(2, stored.getPlatform()); // Huawei
    }

    /** The start data: 退出登录 takes the home 消息 dot away, and the next user's count is their own. */
    @Test
    public void startDataLogoutClearsTheHomeDotAndTheNextUserCountsTheirOwn() {
        // Restarts with the seed file and logs in again, replacing the user seeded in setUp.
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        org.robolectric.android.controller.ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The dot is taken before the push so its visibility can be followed through logout and
        // the next login.
        View dot = home.get().findViewById(R.id.tv_notice_red_tips);
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE);
        assertEquals(1, MessageCenterManager.getInstance().getAllUnReadCount());
        assertEquals(View.VISIBLE, dot.getVisibility());

        UserMoreActivity settings = Robolectric.buildActivity(UserMoreActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // its rows are filled 100 ms after creation
        settings.findViewById(R.id.tv_more_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the logout dialog by clicking its view showing that text.
        com.melrevan.android.fruit.biz.FruitStart.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是").performClick();
        // Logout ends by finishing the settings screen; the idle after it lets the home screen
        // update its dot.
        LocalServer.await(settings::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, MessageCenterManager.getInstance().getAllUnReadCount());
        assertEquals(View.GONE, dot.getVisibility());

        AppStart.login("13800000002");
        shadowOf(Looper.getMainLooper()).idle();
        // A second phone number logs in, and the first user's unread message does not count for
        // it.
        assertEquals(0, MessageCenterManager.getInstance().getAllUnReadCount());
        assertEquals(View.GONE, dot.getVisibility());
        home.pause().stop().destroy(); // the home no longer follows the next tests' logins and stores
    }

    @Test
    public void withoutLoginNothingIsStored() {
        String user = MessageCenter.getMsgCenterService().getCustomerID();
        // Logs out before the push, and the id read above is used to check nothing was stored
        // under it.
        com.melrevan.buy.config.user.UserConfig.getInstance().onLogoutSuccess(false);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.EXTRA_EXTRA);
        assertTrue(MessageDatabase.getInstance(app).messageDao().getMessages(user).isEmpty());
    }
}
