// Stand-in for androidx.room:room-runtime: InvalidationTracker, telling observers which tables changed.
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Keeps a temporary log table filled by triggers on the tracked tables; after a write transaction
 * ends it reads which tables were touched, clears the log and tells the observers of those tables.
 */
public class InvalidationTracker {
    private static final String UPDATE_TABLE_NAME = "room_table_modification_log";
    private static final String[] TRIGGERS = new String[] {"UPDATE", "DELETE", "INSERT"};

    private final RoomDatabase mDatabase;
    private final String[] mTableNames;
    private final Map<String, Set<String>> mViewTables;
    private final Map<String, String> mShadowTables;
    private final Map<Observer, Set<String>> mObservers = new HashMap<>();
    private SupportSQLiteDatabase mInitializedDb;
    private boolean mTriggersCreated;

    public InvalidationTracker(RoomDatabase database, String... tableNames) {
        this(database, new HashMap<String, String>(), new HashMap<String, Set<String>>(), tableNames);
    }

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        mDatabase = database;
        mShadowTables = shadowTablesMap;
        mViewTables = viewTables;
        mTableNames = new String[tableNames.length];
        for (int i = 0; i < tableNames.length; i++) {
            String table = tableNames[i].toLowerCase(Locale.US);
            String shadow = shadowTablesMap.get(tableNames[i]);
            mTableNames[i] = shadow != null ? shadow.toLowerCase(Locale.US) : table;
        }
    }

    /**
     * Unlike Room, which logs and ignores a second initialization and creates the triggers as part
     * of it, this stub redoes the setup for each new connection object and leaves trigger creation
     * to syncTriggers.
     */
    void internalInit(SupportSQLiteDatabase database) {
        synchronized (this) {
            if (mInitializedDb == database) {
                return;
            }
            mInitializedDb = database;
            mTriggersCreated = false;
            database.execSQL("PRAGMA temp_store = MEMORY;");
            database.execSQL("PRAGMA recursive_triggers='ON';");
            database.execSQL("CREATE TEMP TABLE IF NOT EXISTS " + UPDATE_TABLE_NAME
                    + "(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        }
    }

    /**
     * Unlike Room, which creates and drops triggers as tables gain or lose observers, this stub
     * creates them for every tracked table, observed or not, once per connection given to
     * internalInit, and never drops them.
     */
    void syncTriggers(SupportSQLiteDatabase database) {
        synchronized (this) {
            if (mTriggersCreated || mInitializedDb == null) {
                return;
            }
            for (int tableId = 0; tableId < mTableNames.length; tableId++) {
                database.execSQL("INSERT OR IGNORE INTO " + UPDATE_TABLE_NAME + " VALUES(" + tableId + ", 0)");
                for (String trigger : TRIGGERS) {
                    database.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_"
                            + mTableNames[tableId] + "_" + trigger + "` AFTER " + trigger + " ON `"
                            + mTableNames[tableId] + "` BEGIN UPDATE " + UPDATE_TABLE_NAME
                            + " SET invalidated = 1 WHERE table_id = " + tableId + " AND invalidated = 0; END");
                }
            }
            mTriggersCreated = true;
        }
    }

    public void addObserver(Observer observer) {
        Set<String> tables = new HashSet<>();
        for (String table : observer.mTables) {
            String lower = table.toLowerCase(Locale.US);
            Set<String> viewed = mViewTables.get(lower);
            if (viewed != null) {
                for (String t : viewed) {
                    tables.add(t.toLowerCase(Locale.US));
                }
            } else {
                tables.add(lower);
            }
        }
        for (String table : tables) {
            if (!Arrays.asList(mTableNames).contains(table)) {
                throw new IllegalArgumentException("There is no table with name " + table);
            }
        }
        synchronized (mObservers) {
            mObservers.put(observer, tables);
        }
    }

    public void removeObserver(Observer observer) {
        synchronized (mObservers) {
            mObservers.remove(observer);
        }
    }

    /** Reads and clears the modification log, then tells the observers of the touched tables. */
    public void refreshVersionsAsync() {
        // Unlike Room, which runs this refresh later on the database's query executor, this stub
        // reads and clears the log on the calling thread before returning, and does nothing while
        // a transaction is open.
        SupportSQLiteDatabase db = mInitializedDb;
        if (db == null || !mTriggersCreated || !db.isOpen() || db.inTransaction()) {
            return;
        }
        Set<String> invalidated = new HashSet<>();
        Cursor cursor = db.query("SELECT * FROM " + UPDATE_TABLE_NAME + " WHERE invalidated = 1;");
        try {
            while (cursor.moveToNext()) {
                int tableId = cursor.getInt(0);
                if (tableId >= 0 && tableId < mTableNames.length) {
                    invalidated.add(mTableNames[tableId]);
                }
            }
        } finally {
            cursor.close();
        }
        if (!invalidated.isEmpty()) {
            db.execSQL("UPDATE " + UPDATE_TABLE_NAME + " SET invalidated = 0 WHERE invalidated = 1;");
            notify(invalidated);
        }
    }

    public void refreshVersionsSync() {
        refreshVersionsAsync();
    }

    public void notifyObserversByTableNames(String... tables) {
        Set<String> names = new HashSet<>();
        for (String table : tables) {
            names.add(table.toLowerCase(Locale.US));
        }
        notify(names);
    }

    private void notify(Set<String> tables) {
        List<Map.Entry<Observer, Set<String>>> entries;
        synchronized (mObservers) {
            entries = new ArrayList<>(mObservers.entrySet());
        }
        for (Map.Entry<Observer, Set<String>> entry : entries) {
            Set<String> touched = new HashSet<>();
            for (String table : entry.getValue()) {
                if (tables.contains(table)) {
                    touched.add(table);
                }
            }
            if (!touched.isEmpty()) {
                entry.getKey().onInvalidated(touched);
            }
        }
    }

    /** Hears of changes to the tables it names. */
    public abstract static class Observer {
        final String[] mTables;

        protected Observer(String firstTable, String... rest) {
            mTables = Arrays.copyOf(rest, rest.length + 1);
            mTables[rest.length] = firstTable;
        }

        public Observer(String[] tables) {
            mTables = Arrays.copyOf(tables, tables.length);
        }

        public abstract void onInvalidated(Set<String> tables);

        boolean isRemote() {
            return false;
        }
    }
}
