// Stand-in for OPPO/Heytap push (host stand-in): the OPPO compatible data-message service base; a started intent with extras (messageID, taskID,
// title, content, description) becomes processMessage.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends Service {
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && intent.getExtras() != null) {
      processMessage(getApplicationContext(), new DataMessage(intent.getStringExtra("messageID"),
          intent.getStringExtra("taskID"), intent.getStringExtra("title"), intent.getStringExtra("content"),
          intent.getStringExtra("description")));
    }
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public void processMessage(Context context, DataMessage dataMessage) {
  }
}
