package com.melrevan.android.message.center.service;

import com.melrevan.android.message.center.provider.MessageService;

/** What the message center needs from the app: the user, and how taps are handled. */
public interface MessageListener {
    boolean isLogin();

    String getUserToken();

    String getCustomerID();

    MessageService getNotificationService();
}
