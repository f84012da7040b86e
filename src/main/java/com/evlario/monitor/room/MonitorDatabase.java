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

    private static Context owner;

    /** One database per application (a new application, as in a new process, opens its own). */
    public static MonitorDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || owner != app) {
            synchronized (MonitorDatabase.class) {
                if (instance == null || owner != app) {
                    owner = app;
                    instance = Room.databaseBuilder(app, MonitorDatabase.class, "monitor.db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
