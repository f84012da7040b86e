/*
 * An Activity that hands every Intent it receives to the notification service from MessageCenter
 * through geTuiOffLineReceive, passing itself as the Context. It does this for the launching
 * Intent in onCreate and for any later Intent in onNewIntent, so a reused instance still handles
 * each new tap.
 */
package com.melrevan.android.message.center.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.melrevan.android.message.center.MessageCenter;
import com.melrevan.android.message.center.service.MessageListener;

public class GeTuiOfflineMessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntent is the Intent that started this instance; later Intents come only through
        // onNewIntent.
        Intent intent = getIntent();
        MessageListener service = MessageCenter.getMsgCenterService();
        Log.d("push", "个推离线推送点击 onCreate");
        service.getNotificationService().geTuiOffLineReceive(this,intent);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // onNewIntent does not replace getIntent, so the new Intent is passed on directly.
        super.onNewIntent(intent);
        Log.d("push", "个推离线推送点击  onNewIntent");
        MessageListener service = MessageCenter.getMsgCenterService();
        service.getNotificationService().geTuiOffLineReceive(this,intent);


    }
}
