/*
 * Room database for stored notification messages, opened once per process through getInstance. The
 * first call builds it on the application context with the file name portal.db. It registers a
 * 15→16 migration that changes nothing and a 16→17 migration that rebuilds notify_message.
 * messageDao() gives access to the table.
 */
package com.melrevan.android.message.center.dao;

import android.content.Context;
import android.database.SQLException;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class MessageDatabase extends RoomDatabase {
    public abstract MessageDao messageDao();

    /**
     * A single instance is shared by every caller and is written only inside the synchronized
     * getInstance.
     */
    private static MessageDatabase instance;

    public static synchronized MessageDatabase getInstance(Context context) {
        if (instance == null) {
            // Building on the application context keeps the singleton from holding an activity.
            // After the first call, the context passed in is ignored.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    MessageDatabase.class, "portal.db")
                    .addMigrations(new Migration(16, 17) {
                        // Recreates notify_message with the new schema; stored messages are discarded
                        @Override
                        public void migrate(@NonNull SupportSQLiteDatabase database) {
                            // A SQLException is only printed here, so the migration does not stop
                            // on a failed statement.
                            try {
                                database.execSQL("DROP TABLE notify_message");
                                // Every new column is NOT NULL with a default of empty text or
                                // zero, so an insert that omits a column still meets the
                                // constraints.
                                database.execSQL("CREATE TABLE notify_message (id INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT ," +
                                        "msg_id TEXT NOT NULL DEFAULT '',user_id TEXT NOT NULL DEFAULT '',msg_content TEXT NOT NULL DEFAULT '' ," +
                                        "msg_group TEXT NOT NULL DEFAULT '',msg_label TEXT NOT NULL DEFAULT '',send_time TEXT NOT NULL DEFAULT '',read_status INTEGER NOT NULL DEFAULT 0" +
                                        ")");
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .addMigrations(new Migration(15, 16) {
                        // No schema change between these versions
                        @Override
                        public void migrate(@NonNull SupportSQLiteDatabase database) {

                        }
                    })
                    .build();
        }
        return instance;
    }
}
