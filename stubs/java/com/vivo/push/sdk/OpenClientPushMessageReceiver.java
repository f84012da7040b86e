// Stand-in for vivo push (host stand-in): the app's vivo receiver base; a broadcast with the extra "reg_id"
// becomes onReceiveRegId.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    String regId = intent == null ? null : intent.getStringExtra("reg_id");
    if (regId != null) {
      onReceiveRegId(context, regId);
    }
  }

  public void onReceiveRegId(Context context, String regId) {
  }
}
