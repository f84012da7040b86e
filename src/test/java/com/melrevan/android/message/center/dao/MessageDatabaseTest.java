package com.melrevan.android.message.center.dao;

import com.melrevan.android.message.center.bean.WMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** B37: messages are kept per user, stored once per id, and read status is tracked. */
@RunWith(RobolectricTestRunner.class)
public class MessageDatabaseTest {

    private static WMessage message(String id) {
        return WMessage.newBuilder().setMsgId(id).setTitle("订单已送达").setMsgGroup("订单动态")
                .setSendTime("2026-01-01 10:00:00").setIsUnRead(true).build();
    }

    @Test
    public void messagesArePerUserWithReadStatus() {
        MessageDao dao = MessageDatabase.getInstance(RuntimeEnvironment.getApplication()).messageDao();
        dao.insert("u1", message("m1"));
        dao.insert("u1", message("m1"));
        dao.insert("u1", message("m2"));
        dao.insert("u2", message("m3"));

        assertEquals(2, dao.getMessages("u1").size());
        assertEquals(2, dao.getUnreadCount("u1"));
        dao.markRead("u1", "m1");
        assertEquals(1, dao.getUnreadCount("u1"));
        assertEquals(1, dao.getUnreadCount("u2"));
    }
}
