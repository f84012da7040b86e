// Stand-in for JPush SDK (host stand-in): the OPPO channel plugin; messages go to the app's JPush receivers.
package cn.jpush.android.service;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class PluginOppoPushService extends CompatibleDataMessageCallbackService {
  private static final byte PLATFORM_OPPO = 4;

  @Override
  public void processMessage(Context context, DataMessage dataMessage) {
    JPushForward.notification(context, dataMessage.getMessageID(), dataMessage.getTitle(), dataMessage.getContent(),
        dataMessage.getContent(), PLATFORM_OPPO);
  }
}
