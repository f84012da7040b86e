// Stand-in for Getui SDK (host stand-in): the vivo channel plugin; the vivo reg id goes to the app's GTIntentService as its client id.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
  @Override
  public void onReceiveRegId(Context context, String regId) {
    GTIntentService.deliver(context, new Intent()
        .putExtra("action", GTIntentService.ACTION_CLIENT_ID).putExtra("clientid", regId));
  }
}
