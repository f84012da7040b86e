/*
 * Receives JPush SDK callbacks and turns each one into a command request that is sent at once.
 * Custom messages become CUSTOM, opened notifications become CLICK_NOTIFY, and arrived
 * notifications become NOTIFY_ARRIVED. Each handler logs the incoming object first and passes on
 * the message id and platform.
 */
package com.melrevan.android.jgpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.melrevan.android.thirdparty.push.command.CustomMessageCommand;
import com.melrevan.android.thirdparty.push.command.NotifyArrivedCommand;
import com.melrevan.android.thirdparty.push.command.NotifyClickCommand;
import com.melrevan.android.thirdparty.push.base.Command;
import com.melrevan.android.thirdparty.push.base.PushCommandRequest;

public class JGPushReceiver extends JPushMessageReceiver {
  private static final String TAG = "push";

  @Override
  public void onMessage(Context context, CustomMessage customMessage) {
    // Only onMessage calls the superclass handler before forwarding; the two notification handlers
    // do not.
    super.onMessage(context, customMessage);
    Log.e(TAG, "JGPushReceiver [onMessage] " + customMessage);

    new CustomMessageCommand(new PushCommandRequest(Command.CUSTOM))
        .setCustomMessageAndId(customMessage.message, customMessage.messageId, customMessage.platform).send();
  }

  @Override
  public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    Log.e(TAG, "JGPushReceiver [onNotifyMessageOpened] 消息打开" + message.toString());

    // Unlike the arrival command below, the click command also receives the context along with the
    // notification extras.
    new NotifyClickCommand(new PushCommandRequest(Command.CLICK_NOTIFY))
        .setMsg(context, message.notificationExtras, message.msgId, message.platform).send();
  }

  @Override
  public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    Log.e(TAG, "JGPushReceiver [onNotifyMessageArrived] 消息到达" + message.toString());

    new NotifyArrivedCommand(new PushCommandRequest(Command.NOTIFY_ARRIVED))
        .setCustomMessageAndId(message.notificationExtras, message.msgId, message.platform).send();
  }
}
