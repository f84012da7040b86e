/*
 * Oppo data-message service that passes each message to a second handler picked from BaseService's
 * channel. An OppoAppPushService is used for "GeTui"; otherwise a plain anonymous
 * DataMessageCallbackService is used. Both report this service's application context.
 */
package com.melrevan.android.channel.pushmanager;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;
import com.igexin.sdk.OppoAppPushService;

public class OppoDispatchDataMessageCallbackService extends DataMessageCallbackService {

    private DataMessageCallbackService dataService;

    public OppoDispatchDataMessageCallbackService() {
        dataService = createDataService();
    }

    private DataMessageCallbackService createDataService() {
        if (BaseService.isGT()) {
            return new OppoAppPushService() {
                @Override
                public Context getApplicationContext() {
                    return OppoDispatchDataMessageCallbackService.this.getApplicationContext();
                }
            };
        } else {
            return new DataMessageCallbackService() {
                @Override
                public Context getApplicationContext() {
                    return OppoDispatchDataMessageCallbackService.this.getApplicationContext();
                }
            };
        }
    }

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        // Runs after the base class's handling, with the same arguments.
        dataService.processMessage(context, dataMessage);


    }

}
