/*
 * Keeps each user's push messages in the notify_message table through raw SQL on the Room
 * database's writable connection. insert writes the whole WMessage as JSON into msg_content, plus
 * separate columns for its id, group, label and send time. It skips the row when that user already
 * has the same non-empty message id. getMessages parses the JSON back in descending id order and
 * sets the unread flag from read_status, where 0 is unread and 1 is read. Null user and message
 * ids are stored and matched as empty strings.
 */
package com.melrevan.android.message.center.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.melrevan.android.message.center.bean.WMessage;

import java.util.ArrayList;
import java.util.List;

/** MessageDao over the notify_message table; messages are kept as JSON in msg_content. */
public class MessageDaoImpl implements MessageDao {
    private final RoomDatabase db;

    public MessageDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Every query goes through the writable database, reads included.
     */
    private SupportSQLiteDatabase writable() {
        return db.getOpenHelper().getWritableDatabase();
    }

    @Override
    public void insert(String userId, WMessage message) {
        SupportSQLiteDatabase database = writable();
        String msgId = nonNull(message.getMsgId());
        Cursor cursor = database.query("SELECT COUNT(*) FROM notify_message WHERE user_id = ? AND msg_id = ?",
                new Object[]{nonNull(userId), msgId});
        try {
            // An empty msgId never counts as a duplicate, so two messages with a null id for user
            // "u1" produce two rows.
            if (!msgId.isEmpty() && cursor.moveToFirst() && cursor.getInt(0) > 0) {
                return;
            }
        } finally {
            cursor.close();
        }
        // New rows start with read_status 0, which means unread; missing group, label or send time
        // are stored as "" rather than NULL.
        database.execSQL("INSERT INTO notify_message (msg_id, user_id, msg_content, msg_group, msg_label, send_time, read_status)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{msgId, nonNull(userId), JSON.toJSONString(message), nonNull(message.getMsgGroup()),
                        nonNull(message.getMsgLabel()), nonNull(message.getSendTime()), 0});
    }

    @Override
    public List<WMessage> getMessages(String userId) {
        List<WMessage> list = new ArrayList<>();
        // Rows come back by descending id, so the row inserted last comes first whenever id grows
        // with each insert.
        Cursor cursor = writable().query("SELECT msg_content, read_status FROM notify_message WHERE user_id = ? ORDER BY id DESC",
                new Object[]{nonNull(userId)});
        try {
            while (cursor.moveToNext()) {
                // A row whose JSON parses to null is left out of the list.
                WMessage message = JSON.parseObject(cursor.getString(0), WMessage.class);
                if (message != null) {
                    // The column overrides any unread value inside the stored JSON: read_status 0
                    // gives unRead true.
                    message.setUnRead(cursor.getInt(1) == 0);
                    list.add(message);
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public int getUnreadCount(String userId) {
        Cursor cursor = writable().query("SELECT COUNT(*) FROM notify_message WHERE user_id = ? AND read_status = 0",
                new Object[]{nonNull(userId)});
        try {
            // An empty cursor gives 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void markRead(String userId, String msgId) {
        // Marks every row of that user with that id as read; an empty or null msgId therefore
        // marks all of the user's rows stored without an id.
        writable().execSQL("UPDATE notify_message SET read_status = 1 WHERE user_id = ? AND msg_id = ?",
                new Object[]{nonNull(userId), nonNull(msgId)});
    }

    /**
     * Bind arguments never hold null, so "=" comparisons can match the stored empty strings.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
