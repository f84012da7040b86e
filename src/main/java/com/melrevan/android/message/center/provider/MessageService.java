package com.melrevan.android.message.center.provider;

import android.content.Context;
import android.content.Intent;

/** The app's handling of a tapped push notification (it opens the page the message names). */
public interface MessageService {
    /** A notification the app showed itself was tapped. */
    void onLineReceive(Context context, Intent intent);

    /** A vendor-channel (offline) notification was tapped. */
    void offLineReceive(Context context, Intent intent);

    /** A Getui offline notification was tapped. */
    void geTuiOffLineReceive(Context context, Intent intent);
}
