/*
 * Central receiver for push commands. init builds a fresh instance, installs it as
 * PushCommandRequest's receiver and subscribes it to EventBus. The instance then routes each
 * command by its type. Message bodies are parsed from JSON or wrapped as plain text, stored per
 * logged-in user, and the unread count is recomputed after each store, read mark, init and login
 * change. Login state and the user id come from the static MessageListener, so nothing is stored
 * or counted while it is missing or reports no login.
 */
package com.melrevan.android.message.center;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.event.UserStateEvent;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.message.center.bean.MessageContent;
import com.melrevan.android.message.center.bean.WMessage;
import com.melrevan.android.message.center.dao.MessageDatabase;
import com.melrevan.android.message.center.manager.PushLogManager;
import com.melrevan.android.message.center.notification.NotificationClickActivity;
import com.melrevan.android.message.center.service.MessageListener;
import com.melrevan.android.okretrofit.request.ApiService;
import com.melrevan.android.thirdparty.push.PushApiContainer;
import com.melrevan.android.thirdparty.push.base.PushCommandRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives what the push SDKs hand over: messages are stored for the logged-in user (and a
 * pass-through message is shown as a notification), a tapped notification opens the page its
 * message names, and the device id is reported to the server.
 */
public class MessageCenter implements PushCommandRequest.Receiver {
    /**
     * On Android 8 and later every notification from showNotification is posted to this channel.
     */
    private static final String CHANNEL_ID = "push_message";
    /**
     * Replaced on each init and null until the first one, so getInstance can return null.
     */
    private static volatile MessageCenter instance;
    /**
     * Supplies login state and the user id. It is static so that currentUserId works without an
     * instance.
     */
    private static MessageListener msgCenterService;
    private final Context context;
    private final int appIcon;

    private MessageCenter(Context context, int appIcon) {
        // The application context avoids holding the caller's activity beyond its life.
        this.context = context.getApplicationContext();
        this.appIcon = appIcon;
    }

    public static synchronized void init(MessageListener listener, Context context, int appIcon) {
        msgCenterService = listener;
        if (instance != null) EventBus.getDefault().unregister(instance); // the new one counts in its place
        instance = new MessageCenter(context, appIcon);
        PushCommandRequest.setReceiver(instance);
        EventBus.getDefault().register(instance);
        // Sets the unread count right away for whoever is logged in now, or 0 if nobody is.
        instance.refreshUnreadCount();
    }

    /** Logging in or out changes whose messages are counted. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateChangedEvent(UserStateEvent event) {
        refreshUnreadCount();
    }

    public static MessageListener getMsgCenterService() {
        return msgCenterService;
    }

    public static MessageCenter getInstance() {
        return instance;
    }

    public void destroy() {
        // Detaches the receiver and stops event updates. The static instance field is left as it
        // is, so getInstance still returns this object.
        PushCommandRequest.setReceiver(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPushCommand(PushCommandRequest request) {
        // Each null field is logged as an empty string.
        PushLogManager.getInstance().addLog(request.getCommand() + " " + nonNull(request.getMsgId()) + " "
                + nonNull(request.getContent()) + nonNull(request.getClientId()));
        switch (request.getCommand()) {
            case CUSTOM: {
                // The parsed message comes back even when no user is logged in, so it is still
                // shown as a notification, just not saved.
                WMessage message = store(request);
                if (message != null) {
                    showNotification(message);
                }
                break;
            }
            // The message is only stored. No notification is posted here.
            case NOTIFY_ARRIVED:
                store(request);
                break;
            case CLICK_NOTIFY:
                onNotificationClick(request);
                break;
            case DEVICE_LOGIN:
                // reportDevice ignores an empty client id.
                reportDevice(request.getClientId());
                break;
            default:
                break;
        }
    }

    private WMessage store(PushCommandRequest request) {
        // parse returns null for empty content, which skips both storing and the notification.
        WMessage message = parse(request.getContent(), request.getMsgId());
        if (message == null) {
            return null;
        }
        message.setPlatform(request.getPlatform());
        String userId = currentUserId();
        // Without a logged-in user the message is not saved, but the caller still receives it.
        if (!TextUtils.isEmpty(userId)) {
            message.setUserId(userId);
            MessageDatabase.getInstance(context).messageDao().insert(userId, message);
            refreshUnreadCount();
        }
        return message;
    }

    private void onNotificationClick(PushCommandRequest request) {
        WMessage message = parse(request.getContent(), request.getMsgId());
        // Marks the message read before the page opens, so the unread count has already dropped.
        // Nothing is marked if no user is logged in or msgId is empty.
        markRead(request.getMsgId());
        PushApiContainer.getInstance().sendFeedbackMessage(context, request.getMsgId(), request.getPlatform(), true);
        // Prefers the SDK's context. The application context also works here because NEW_TASK is
        // added below.
        Context from = request.getContext() != null ? request.getContext() : context;
        // message can be null when the content was empty. The intent then carries no extras.
        Intent intent = clickIntent(from, message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    /** A tapped notification: its message is read for the logged-in user and the unread count follows. */
    public void markRead(String msgId) {
        String userId = currentUserId();
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(msgId)) {
            MessageDatabase.getInstance(context).messageDao().markRead(userId, msgId);
            refreshUnreadCount();
        }
    }

    private void showNotification(WMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an existing id does not add a second one, so it is safe to
            // do before every notification on Android 8 and later.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        MessageContent content = message.getMsgContent();
        // The title is taken from the message title first, then the content title, then left
        // empty.
        String title = !TextUtils.isEmpty(message.getTitle()) ? message.getTitle() : content == null ? "" : nonNull(content.getTitle());
        String text = content == null ? "" : nonNull(content.getContent());
        // The same msgId gives the same code, so a repeated message replaces its earlier
        // notification, and FLAG_UPDATE_CURRENT refreshes the extras. All messages without a msgId
        // share one code.
        int requestCode = nonNull(message.getMsgId()).hashCode();
        PendingIntent tap = PendingIntent.getActivity(context, requestCode, clickIntent(context, message),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The channel constructor exists only on API 26 and later, so older devices use the one
        // without a channel.
        android.app.Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new android.app.Notification.Builder(context, CHANNEL_ID) : new android.app.Notification.Builder(context);
        builder.setSmallIcon(appIcon).setContentTitle(title).setContentText(text).setAutoCancel(true).setContentIntent(tap);
        manager.notify(requestCode, builder.build());
    }

    private Intent clickIntent(Context from, WMessage message) {
        // Every tap opens NotificationClickActivity with the msgId and msgContent extras when a
        // message exists.
        Intent intent = new Intent(from, NotificationClickActivity.class);
        if (message != null) {
            intent.putExtra("msgId", message.getMsgId());
            intent.putExtra("msgContent", message.getMsgContent());
        }
        return intent;
    }

    private void reportDevice(String clientId) {
        if (TextUtils.isEmpty(clientId)) {
            return;
        }
        // customerId is null when nobody is logged in, and bindDevice sends it as an empty string.
        new PushDeviceModel(context).bindDevice(clientId, PushApiContainer.getInstance().getChannel(), currentUserId());
    }

    private void refreshUnreadCount() {
        String userId = currentUserId();
        // With no user logged in the count is 0, without touching the database.
        int count = TextUtils.isEmpty(userId) ? 0 : MessageDatabase.getInstance(context).messageDao().getUnreadCount(userId);
        MessageCenterManager.getInstance().setUnreadCount(count);
    }

    private static String currentUserId() {
        MessageListener listener = msgCenterService;
        // Returns the id only when the listener exists and reports a login. Otherwise it returns
        // null, which every caller treats as logged out.
        return listener != null && listener.isLogin() ? listener.getCustomerID() : null;
    }

    private static WMessage parse(String content, String msgId) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        WMessage message;
        try {
            // A body that is not valid JSON is kept as a message whose content is the raw text,
            // rather than dropped.
            message = JSON.parseObject(content, WMessage.class);
        } catch (RuntimeException e) {
            message = new WMessage();
            MessageContent text = new MessageContent();
            text.setContent(content);
            message.setMsgContent(text);
        }
        // A body without its own msgId takes the SDK's id, so read marks and notification codes
        // can match it.
        if (message != null && TextUtils.isEmpty(message.getMsgId())) {
            message.setMsgId(msgId);
        }
        return message;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * A small model used only to send the device binding request through ApiService.
     */
    static class PushDeviceModel extends BaseModel<ApiService> {
        PushDeviceModel(Context context) {
            super(context);
        }

        void bindDevice(String clientId, String channel, String customerId) {
            // Neither outcome is acted on, and a failed report is not retried here.
            call("bindDevice", Object.class, new HttpCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onFail(int errorCode, HttpError error) {
                }
            }, "clientId", clientId, "channel", channel, "customerId", customerId == null ? "" : customerId);
        }
    }
}
