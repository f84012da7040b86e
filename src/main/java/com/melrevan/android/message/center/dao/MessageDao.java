package com.melrevan.android.message.center.dao;

import com.melrevan.android.message.center.bean.WMessage;

import java.util.List;

/** The stored push messages of each user (table notify_message). */
public interface MessageDao {
    /** Stores message for userId; a message id already stored is not stored twice. */
    void insert(String userId, WMessage message);

    List<WMessage> getMessages(String userId);

    int getUnreadCount(String userId);

    void markRead(String userId, String msgId);
}
