/*
 * Handles taps on push notifications arriving on three paths. Each path pulls out a MessageContent
 * and sends it to dispatch. dispatch starts DelegateSchemePushActivity with the content under
 * "msgContent" and then finishes the receiving context when that context is an Activity. Missing
 * or unreadable content is only logged, and the activity is still finished.
 */
package com.melrevan.buy.component.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.message.center.MessageCenter;
import com.melrevan.android.message.center.bean.MessageContent;
import com.melrevan.android.message.center.provider.MessageService;
import com.melrevan.buy.component.DelegateSchemePushActivity;

import org.json.JSONObject;

/**
 * 推送通知被点击：取出消息内容（MessageContent），交给 DelegateSchemePushActivity 按 openType 打开页面，
 * 然后关闭承接点击的中转页面。
 */
public class NotificationServiceImpl implements MessageService {
    private static final String TAG = "NotificationServiceImpl";

    /**
     * 在线通知：intent 中带序列化的 msgContent，或 JSON 形式的 "payload"；带 msgId 的（应用自己发的通知）标为已读。
     */
    @Override
    public void onLineReceive(Context context, Intent intent) {
        MessageContent content = null;
        if (intent != null) {
            // markRead runs before the content is read, and it gets whatever msgId extra the
            // intent has, which may be absent.
            if (MessageCenter.getInstance() != null) {
                MessageCenter.getInstance().markRead(intent.getStringExtra("msgId"));
            }
            Object extra = intent.getSerializableExtra("msgContent");
            // A MessageContent passed directly as a serializable extra is preferred. Only when
            // there is none is the JSON "payload" string parsed.
            content = extra instanceof MessageContent ? (MessageContent) extra : parse(intent.getStringExtra("payload"));
        }
        dispatch(context, content);
    }

    /**
     * 厂商通道离线通知：内容在 data 或 JMessageExtra 中，消息体是其中的 n_extras。
     */
    @Override
    public void offLineReceive(Context context, Intent intent) {
        String raw = null;
        if (intent != null) {
            if (intent.getData() != null) {
                raw = intent.getData().toString();
            }
            // The data URI is used first. JMessageExtra is read only when the intent has no data
            // URI or the URI is empty.
            if (TextUtils.isEmpty(raw) && intent.getExtras() != null) {
                raw = intent.getExtras().getString("JMessageExtra");
            }
        }
        String extras = null;
        if (!TextUtils.isEmpty(raw)) {
            try {
                // optString returns "" when n_extras is absent, and parse turns "" into null, so
                // dispatch logs the message instead of opening a page.
                extras = new JSONObject(raw).optString("n_extras");
            } catch (org.json.JSONException e) {
                Logger2.warn(TAG, "offline message is not JSON: " + raw);
            }
        }
        dispatch(context, parse(extras));
    }

    /**
     * 个推离线通知：消息体在 "payload"（JSON）中。
     */
    @Override
    public void geTuiOffLineReceive(Context context, Intent intent) {
        dispatch(context, intent == null ? null : parse(intent.getStringExtra("payload")));
    }

    /**
     * Empty or null JSON is turned into null before reaching JsonFactory.
     */
    private static MessageContent parse(String json) {
        return TextUtils.isEmpty(json) ? null : JsonFactory.I.fromJson(json, MessageContent.class);
    }

    private static void dispatch(Context context, MessageContent content) {
        if (context == null) {
            return;
        }
        if (content != null) {
            Intent intent = new Intent(context, DelegateSchemePushActivity.class);
            intent.putExtra("msgContent", content);
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK. An Activity context keeps the normal task behaviour.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            Logger2.warn(TAG, "push without message content");
        }
        // Runs whether or not content was found, so the receiving activity does not stay open
        // after a notification with no content.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
