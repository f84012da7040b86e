// Stand-in for Getui SDK (host stand-in): the OPPO channel plugin; messages become pass-through data for the app's GTIntentService.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

public class OppoPushService extends CompatibleDataMessageCallbackService {
  @Override
  public void processMessage(Context context, DataMessage dataMessage) {
    GTTransmitMessage message = new GTTransmitMessage();
    message.setMessageId(dataMessage.getMessageID());
    message.setTaskId(dataMessage.getTaskID());
    message.setPkgName(context.getPackageName());
    String content = dataMessage.getContent();
    message.setPayload(content == null ? null : content.getBytes(StandardCharsets.UTF_8));
    GTIntentService.deliver(context, new Intent()
        .putExtra("action", GTIntentService.ACTION_MESSAGE_DATA).putExtra("message", message));
  }
}
