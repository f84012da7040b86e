/*
 * Implements a Room database whose only table, monitor, stores one row per recorded request and
 * response. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates
 * that table and forwards create, open and destructive-migration events to registered callbacks.
 * The invalidation tracker watches the monitor table so observers learn of writes, clearAllTables
 * empties it off the main thread, and monitorDao lazily builds one MonitorDao_Impl bound to this
 * database.
 */
package com.evlario.monitor.room;

import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MonitorDatabase_Impl extends MonitorDatabase {
  /**
   * Cached DAO; volatile so a thread that reads it as non-null outside the lock sees a fully
   * constructed object.
   */
  private volatile MonitorDao _monitorDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version compared with the stored database's version.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // These columns must agree with the TableInfo built in onValidateSchema, or validation
        // fails; duration and responseCode are NOT NULL, so every insert needs them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `monitor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `duration` INTEGER NOT NULL, `method` TEXT, `url` TEXT, `host` TEXT, `path` TEXT, `scheme` TEXT, `protocol` TEXT, `requestTime` TEXT, `requestHeaders` TEXT, `requestBody` TEXT, `requestContentType` TEXT, `responseCode` INTEGER NOT NULL, `responseTime` TEXT, `responseHeaders` TEXT, `responseBody` TEXT, `responseMessage` TEXT, `responseContentType` TEXT, `responseContentLength` INTEGER, `errorMsg` TEXT, `source` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity string written here must equal the first string passed to RoomOpenHelper
        // below, which checks it when the database is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a789997a0c0174633ac87894ed510d9')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `monitor`");
        // mCallbacks is null when no callbacks were registered, hence the check before notifying
        // each of the destructive drop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // a callback that queries already finds both in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      protected androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Capacity 21 matches the 21 columns; in each Column the third argument marks NOT NULL and
        // the fourth is the primary-key position, so id alone is key column 1.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMonitor = new HashMap<String, androidx.room.util.TableInfo.Column>(21);
        _columnsMonitor.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMonitor.put("duration", new androidx.room.util.TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsMonitor.put("method", new androidx.room.util.TableInfo.Column("method", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("host", new androidx.room.util.TableInfo.Column("host", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("path", new androidx.room.util.TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("scheme", new androidx.room.util.TableInfo.Column("scheme", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("protocol", new androidx.room.util.TableInfo.Column("protocol", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("requestTime", new androidx.room.util.TableInfo.Column("requestTime", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("requestHeaders", new androidx.room.util.TableInfo.Column("requestHeaders", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("requestBody", new androidx.room.util.TableInfo.Column("requestBody", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("requestContentType", new androidx.room.util.TableInfo.Column("requestContentType", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("responseCode", new androidx.room.util.TableInfo.Column("responseCode", "INTEGER", true, 0, null, 1));
        _columnsMonitor.put("responseTime", new androidx.room.util.TableInfo.Column("responseTime", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("responseHeaders", new androidx.room.util.TableInfo.Column("responseHeaders", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("responseBody", new androidx.room.util.TableInfo.Column("responseBody", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("responseMessage", new androidx.room.util.TableInfo.Column("responseMessage", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("responseContentType", new androidx.room.util.TableInfo.Column("responseContentType", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("responseContentLength", new androidx.room.util.TableInfo.Column("responseContentLength", "INTEGER", false, 0, null, 1));
        _columnsMonitor.put("errorMsg", new androidx.room.util.TableInfo.Column("errorMsg", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("source", new androidx.room.util.TableInfo.Column("source", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMonitor = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMonitor = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMonitor = new androidx.room.util.TableInfo("monitor", _columnsMonitor, _foreignKeysMonitor, _indicesMonitor);
        final androidx.room.util.TableInfo _existingMonitor = androidx.room.util.TableInfo.read(_db, "monitor");
        // On any difference the failure message prints the expected and found table so the
        // mismatching column can be seen.
        if (! _infoMonitor.equals(_existingMonitor)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "monitor(com.evlario.monitor.data.MonitorData).\n"
                  + " Expected:\n" + _infoMonitor + "\n"
                  + " Found:\n" + _existingMonitor);
        }
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9a789997a0c0174633ac87894ed510d9", "067ab211226ef1688e5eff8945fa1ae2");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped, so only writes to monitor are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "monitor");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and VACUUM below block on disk
    // work.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `monitor`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally so the WAL is checkpointed even if the delete fails; the cursor is closed
      // at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MonitorDao.class, MonitorDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MonitorDao monitorDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads that both saw null from creating two instances.
    if (_monitorDao != null) {
      return _monitorDao;
    } else {
      synchronized(this) {
        if(_monitorDao == null) {
          _monitorDao = new MonitorDao_Impl(this);
        }
        return _monitorDao;
      }
    }
  }
}
