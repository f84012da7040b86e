package com.evlario.monitor.room;

import androidx.room.k;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Opens and checks the single monitor table. Columns here must match the MonitorData entity, or
 * onValidateSchema reports a mismatch.
 */
public final class MonitorDatabase_Impl extends MonitorDatabase {
  /**
   * Volatile, so a DAO created under the lock in monitorDao() is seen by threads that skip the
   * lock.
   */
  private volatile MonitorDao _monitorDao;

  @Override
  protected androidx.e.a.c createOpenHelper(androidx.room.d configuration) {
    final androidx.room.t _openCallback = new androidx.room.t(configuration, new androidx.room.t.a(1) {
      @Override
      public void createAllTables(androidx.e.a.b _db) {
        // The three NOT NULL columns (id, duration, responseCode) must stay in step with the true
        // flags in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `monitor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `duration` INTEGER NOT NULL, `method` TEXT, `url` TEXT, `host` TEXT, `path` TEXT, `scheme` TEXT, `protocol` TEXT, `requestTime` TEXT, `requestHeaders` TEXT, `requestBody` TEXT, `requestContentType` TEXT, `responseCode` INTEGER NOT NULL, `responseTime` TEXT, `responseHeaders` TEXT, `responseBody` TEXT, `responseMessage` TEXT, `responseContentType` TEXT, `responseContentLength` INTEGER, `errorMsg` TEXT, `source` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash is the same literal as the first hash passed after the callback
        // below, so change both together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a789997a0c0174633ac87894ed510d9')");
      }

      @Override
      public void dropAllTables(androidx.e.a.b _db) {
        _db.execSQL("DROP TABLE IF EXISTS `monitor`");
        // Callbacks hear of the destructive migration only after the table is already dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.e.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.e.a.b _db) {
        // mDatabase is set before the invalidation tracker and the callbacks run, so they see the
        // opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.e.a.b _db) {
        androidx.room.b.c.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.e.a.b _db) {
      }

      @Override
      protected androidx.room.t.b onValidateSchema(androidx.e.a.b _db) {
        // A capacity of 21 matches the 21 columns put below.
        final HashMap<String, androidx.room.b.f.a> _columnsMonitor = new HashMap<String, androidx.room.b.f.a>(21);
        _columnsMonitor.put("id", new androidx.room.b.f.a("id", "INTEGER", true, 1, null, 1));
        _columnsMonitor.put("duration", new androidx.room.b.f.a("duration", "INTEGER", true, 0, null, 1));
        _columnsMonitor.put("method", new androidx.room.b.f.a("method", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("url", new androidx.room.b.f.a("url", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("host", new androidx.room.b.f.a("host", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("path", new androidx.room.b.f.a("path", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("scheme", new androidx.room.b.f.a("scheme", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("protocol", new androidx.room.b.f.a("protocol", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("requestTime", new androidx.room.b.f.a("requestTime", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("requestHeaders", new androidx.room.b.f.a("requestHeaders", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("requestBody", new androidx.room.b.f.a("requestBody", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("requestContentType", new androidx.room.b.f.a("requestContentType", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("responseCode", new androidx.room.b.f.a("responseCode", "INTEGER", true, 0, null, 1));
        _columnsMonitor.put("responseTime", new androidx.room.b.f.a("responseTime", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("responseHeaders", new androidx.room.b.f.a("responseHeaders", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("responseBody", new androidx.room.b.f.a("responseBody", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("responseMessage", new androidx.room.b.f.a("responseMessage", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("responseContentType", new androidx.room.b.f.a("responseContentType", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("responseContentLength", new androidx.room.b.f.a("responseContentLength", "INTEGER", false, 0, null, 1));
        _columnsMonitor.put("errorMsg", new androidx.room.b.f.a("errorMsg", "TEXT", false, 0, null, 1));
        _columnsMonitor.put("source", new androidx.room.b.f.a("source", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.b.f.b> _foreignKeysMonitor = new HashSet<androidx.room.b.f.b>(0);
        final HashSet<androidx.room.b.f.d> _indicesMonitor = new HashSet<androidx.room.b.f.d>(0);
        final androidx.room.b.f _infoMonitor = new androidx.room.b.f("monitor", _columnsMonitor, _foreignKeysMonitor, _indicesMonitor);
        final androidx.room.b.f _existingMonitor = androidx.room.b.f.read(_db, "monitor");
        // Any difference in columns, foreign keys or indices (both sets are empty here) returns
        // false, with the expected and found tables in the message.
        if (! _infoMonitor.equals(_existingMonitor)) {
          return new androidx.room.t.b(false, "monitor(com.evlario.monitor.data.MonitorData).\n"
                  + " Expected:\n" + _infoMonitor + "\n"
                  + " Found:\n" + _existingMonitor);
        }
        return new androidx.room.t.b(true, null);
      }
    }, "9a789997a0c0174633ac87894ed510d9", "067ab211226ef1688e5eff8945fa1ae2");
    final androidx.e.a.c.b _sqliteConfig = androidx.e.a.c.b.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final androidx.e.a.c _helper = configuration.aGa.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected k createInvalidationTracker() {
    // There are no shadow tables or views, so only "monitor" is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new k(this, _shadowTablesMap, _viewTables, "monitor");
  }

  @Override
  public void clearAllTables() {
    // Must not be called on the main thread. This is checked before any database work starts.
    super.assertNotMainThread();
    final androidx.e.a.b _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Removes the rows but keeps the table. A plain DELETE does not reset SQLite's AUTOINCREMENT
      // counter.
      _db.execSQL("DELETE FROM `monitor`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the DELETE throws, so the transaction is always ended before the checkpoint.
      super.endTransaction();
      // The cursor is closed at once, because the query is run only for the checkpoint it
      // triggers.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this is skipped when the caller still holds
      // an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MonitorDao's converter list comes from MonitorDao_Impl.getRequiredConverters().
    _typeConvertersMap.put(MonitorDao.class, MonitorDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MonitorDao monitorDao() {
    if (_monitorDao != null) {
      return _monitorDao;
    } else {
      synchronized(this) {
        // The second check under the lock stops two threads that both saw null from each creating
        // a DAO.
        if(_monitorDao == null) {
          _monitorDao = new MonitorDao_Impl(this);
        }
        return _monitorDao;
      }
    }
  }
}
