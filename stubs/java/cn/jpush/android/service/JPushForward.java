// Stand-in for JPush SDK (host stand-in): hands a vendor-channel message to the app's JPush receivers as the
// matching JPush broadcast (used by the Huawei/OPPO/vivo plugins).
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

final class JPushForward {
  private JPushForward() {
  }

  static void notification(Context context, String msgId, String title, String content, String extras, byte platform) {
    Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
    intent.setPackage(context.getPackageName());
    intent.putExtra(JPushInterface.EXTRA_MSG_ID, msgId);
    intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title);
    intent.putExtra(JPushInterface.EXTRA_ALERT, content);
    intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
    intent.putExtra(JPushInterface.EXTRA_PLATFORM, platform);
    context.sendBroadcast(intent);
  }

  static void registration(Context context, String token, byte platform) {
    Intent intent = new Intent(JPushInterface.ACTION_REGISTRATION_ID);
    intent.setPackage(context.getPackageName());
    intent.putExtra(JPushInterface.EXTRA_REGISTRATION_ID, token);
    intent.putExtra(JPushInterface.EXTRA_PLATFORM, platform);
    context.sendBroadcast(intent);
  }
}
