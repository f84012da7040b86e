package com.evlario.monitor.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The monitor's own database of recorded HTTP exchanges.
 */
public abstract class MonitorDatabase extends RoomDatabase {

    private static volatile MonitorDatabase instance;

    public abstract MonitorDao monitorDao();

    public static MonitorDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MonitorDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), MonitorDatabase.class, "monitor.db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
