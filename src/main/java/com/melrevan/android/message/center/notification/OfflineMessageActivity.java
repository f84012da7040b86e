/*
 * An Activity that reads the payload of an offline notification from the Intent's data URI, or
 * else from the "JMessageExtra" string extra. If a payload is found, it forwards the Intent to the
 * notification service from MessageCenter through offLineReceive; if none is found, the activity
 * finishes. On first creation it also parses the payload as JSON and logs the message id, title,
 * content, extras and a platform name from platformName. onNewIntent repeats the check and the
 * forwarding but skips the JSON logging.
 */
package com.melrevan.android.message.center.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.message.center.MessageCenter;
import com.melrevan.android.message.center.service.MessageListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineMessageActivity extends Activity {
    /**
     * Tag for the warnings written to Log; the parsed summary goes through FLogger under the same
     * tag.
     */
    private static final String TAG = "OfflineMessageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "OfflineMessageActivity onCreate");
        Intent intent = getIntent();
        String content = null;
        // The data URI is checked first, so the extra is read only when there is no URI or its
        // text is empty.
        if (intent.getData() != null) {
            content = intent.getData().toString();
        }
        if (TextUtils.isEmpty(content) && intent.getExtras() != null) {
            content = intent.getExtras().getString("JMessageExtra");
        }
        Log.w(TAG, "msg content is " + content);
        String title,contents,extras,msgId,platform;
        // An Intent with neither a URI nor a non-empty "JMessageExtra" closes the activity and is
        // not forwarded.
        if (TextUtils.isEmpty(content)) {
            finish();
            return;
        } else {
            //处理离线通知
            MessageListener service = MessageCenter.getMsgCenterService();
            // Forwarding happens before parsing, so a payload that is not valid JSON is still
            // passed to the service.
            service.getNotificationService().offLineReceive(this,intent);

            try {
                JSONObject json = new JSONObject(content);
                msgId = json.optString("msg_id");
                // optInt gives 0 when "rom_type" is missing, and platformName turns 0 into
                // "jpush".
                byte romType = (byte) json.optInt("rom_type");
                title = json.optString("n_title");
                contents = json.optString("n_content");
                extras = json.optString("n_extras");
                platform = platformName(romType);
                StringBuilder builder = new StringBuilder();
                builder.append("msgId:")
                        .append(msgId)
                        .append("\ntitle:")
                        .append(title)
                        .append("\ncontent:")
                        .append(contents)
                        .append("\nextras:")
                        .append(extras)
                        .append("\nplatform:")
                        .append(platform);
                FLogger.I.debug(TAG, builder.toString());
            } catch (JSONException e) {
                Log.w(TAG, "parse notification error");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Guards onNewIntent against a null Intent by finishing without forwarding.
        if (intent == null) {
            finish();
            return;
        }
        String content = null;
        if (intent.getData() != null) {
            content = intent.getData().toString();
        }
        if (TextUtils.isEmpty(content) && intent.getExtras() != null) {
            content = intent.getExtras().getString("JMessageExtra");
        }

        Log.w(TAG, "msg content is " + content);

        if (TextUtils.isEmpty(content)) {
            finish();
            return;
        } else {
            //处理离线消息
            MessageListener service = MessageCenter.getMsgCenterService();
            service.getNotificationService().offLineReceive(this,intent);
        }
    }

    /**
     * Maps rom_type 1, 2, 3, 4, 5 and 8 to "xiaomi", "huawei", "meizu", "oppo", "vivo" and "fcm".
     * Every other value keeps the default "jpush", so 0 and 6 both give "jpush". The name is used
     * only in the debug log.
     */
    private String platformName(byte romType) {
        String platform = "jpush";
        switch (romType) {
            case 8:
                platform = "fcm";
                break;
            case 2:
                platform = "huawei";
                break;
            case 3:
                platform = "meizu";
                break;
            case 1:
                platform = "xiaomi";
                break;
            case 4:
                platform = "oppo";
                break;
            case 5:
                platform = "vivo";
                break;
        }
        return platform;
    }
}
