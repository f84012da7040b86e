/*
 * Room's concrete database for schema version 17, with the single table notify_message.
 * createOpenHelper supplies a delegate that creates, drops, validates and opens that table,
 * passing each event on to any registered callbacks. createInvalidationTracker watches the same
 * table so observers hear about writes. clearAllTables empties the table in a transaction.
 * messageDao() builds one MessageDaoImpl on this database and reuses it.
 */
package com.melrevan.android.message.center.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MessageDatabase_Impl extends MessageDatabase {
    /**
     * The field is volatile so that the unlocked first read in messageDao sees a DAO fully built
     * by another thread.
     */
    private volatile MessageDao cachedMessageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // RoomOpenHelper compares this version, 17, with the stored one to decide between
        // creating, migrating or opening as is. It must equal the target of the migrations in
        // MessageDatabase.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase database) {
                // This runs only when a database file is created from scratch; existing files go
                // through the migrations.
                database.execSQL("CREATE TABLE IF NOT EXISTS `notify_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_id` TEXT NOT NULL, `msg_content` TEXT NOT NULL, `msg_group` TEXT NOT NULL, `msg_label` TEXT NOT NULL, `read_status` INTEGER NOT NULL, `send_time` TEXT NOT NULL, `user_id` TEXT NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity in one row with the fixed id 42. Later opens read it
                // back and compare it with the identity passed to RoomOpenHelper.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55a2d0531ea13687dcc4ec46a255ad2b')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase database) {
                // Runs on a destructive migration. Callbacks are told only after the table has
                // been dropped.
                database.execSQL("DROP TABLE IF EXISTS `notify_message`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            protected void onCreate(final SupportSQLiteDatabase database) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase database) {
                // The opened database is stored in the base class before the invalidation tracker
                // is set up on it. This way, callbacks receive a database that is ready to use.
                mDatabase = database;
                internalInitInvalidationTracker(database);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(database);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase database) {
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase database) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase database) {
                // The expected table has eight non-null columns. id is the only primary key
                // (position 1), and every other column has position 0.
                final HashMap<String, TableInfo.Column> _columnsNotifyMessage = new HashMap<String, TableInfo.Column>(8);
                _columnsNotifyMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifyMessage.put("msg_id", new TableInfo.Column("msg_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifyMessage.put("msg_content", new TableInfo.Column("msg_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifyMessage.put("msg_group", new TableInfo.Column("msg_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifyMessage.put("msg_label", new TableInfo.Column("msg_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifyMessage.put("read_status", new TableInfo.Column("read_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifyMessage.put("send_time", new TableInfo.Column("send_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifyMessage.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The sets are empty, so a stored table that carries any foreign key or index
                // fails validation.
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotifyMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotifyMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotifyMessage = new TableInfo("notify_message", _columnsNotifyMessage, _foreignKeysNotifyMessage, _indicesNotifyMessage);
                final TableInfo _existingNotifyMessage = TableInfo.read(database, "notify_message");
                // On a mismatch, the result lists both layouts and Room refuses to open the
                // database with this text.
                if (!_infoNotifyMessage.equals(_existingNotifyMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "notify_message(com.melrevan.android.message.center.dao.bean.NotifyMessage).\n"
                            + " Expected:\n" + _infoNotifyMessage + "\n"
                            + " Found:\n" + _existingNotifyMessage);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "55a2d0531ea13687dcc4ec46a255ad2b", "7fdfaac32890e74b2b7e36805ec89702");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The helper comes from the factory in the configuration, so the SQLite helper can be
        // swapped without changing this class.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only notify_message is tracked; no shadow or view tables map onto it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notify_message");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Removes the rows but keeps the table and its schema.
            _db.execSQL("DELETE FROM `notify_message`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the changes to the main
            // file. VACUUM runs only if no outer transaction is open, since SQLite does not allow
            // VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MessageDao messageDao() {
        // Double-checked locking. Once the DAO is set, the lock is skipped, and the second null
        // check inside the lock stops two threads from each building their own DAO.
        if (cachedMessageDao != null) {
            return cachedMessageDao;
        } else {
            synchronized (this) {
                if(cachedMessageDao == null) {
                    cachedMessageDao = new MessageDaoImpl(this);
                }
                return cachedMessageDao;
            }
        }
    }
}
