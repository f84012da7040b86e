/*
 * Maps MonitorData to and from the monitor table with raw SQL on the writable database of the
 * RoomDatabase it is given. insert and update bind the same 20 values in COLUMNS order, and update
 * adds the id for its WHERE clause. The queries return rows newest first (highest id) and read
 * each column back by name through read. Each call reaches the database through the open helper,
 * so no connection is kept between calls.
 */
package com.evlario.monitor.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evlario.monitor.data.MonitorData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * MonitorDao over the "monitor" table of MonitorDatabase_Impl.
 */
public final class MonitorDao_Impl implements MonitorDao {

    /**
     * The column order must match the order of values(). The id column is left out so that SQLite
     * assigns it on insert.
     */
    private static final String COLUMNS = "`duration`, `method`, `url`, `host`, `path`, `scheme`, `protocol`, "
            + "`requestTime`, `requestHeaders`, `requestBody`, `requestContentType`, `responseCode`, `responseTime`, "
            + "`responseHeaders`, `responseBody`, `responseMessage`, `responseContentType`, `responseContentLength`, "
            + "`errorMsg`, `source`";

    private final RoomDatabase __db;

    public MonitorDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Fetched on each call from the open helper, which opens or creates the database on first use.
     */
    private SupportSQLiteDatabase db() {
        return __db.getOpenHelper().getWritableDatabase();
    }

    /**
     * Holds 20 entries, one per column of COLUMNS in the same order; changing one list without the
     * other shifts every bound value.
     */
    private static Object[] values(MonitorData d) {
        return new Object[]{d.duration, d.method, d.url, d.host, d.path, d.scheme, d.protocol, d.requestTime,
                d.requestHeaders, d.requestBody, d.requestContentType, d.responseCode, d.responseTime,
                d.responseHeaders, d.responseBody, d.responseMessage, d.responseContentType,
                d.responseContentLength, d.errorMsg, d.source};
    }

    @Override
    public long insert(MonitorData data) {
        SupportSQLiteDatabase db = db();
        // The transaction keeps the insert and the last_insert_rowid read on one connection, so
        // the id read is that of the row just added; the id is also written back into data.
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO `monitor` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    values(data));
            try (Cursor cursor = db.query("SELECT last_insert_rowid()")) {
                // The id is 0 only if the cursor returns no row.
                data.id = cursor.moveToFirst() ? cursor.getLong(0) : 0;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return data.id;
    }

    @Override
    public void update(MonitorData data) {
        Object[] values = values(data);
        // The 20 column values are followed by data.id as the 21st argument, for WHERE id = ?; an
        // id that matches no row changes nothing.
        Object[] args = new Object[values.length + 1];
        System.arraycopy(values, 0, args, 0, values.length);
        args[values.length] = data.id;
        db().execSQL("UPDATE `monitor` SET `duration` = ?, `method` = ?, `url` = ?, `host` = ?, `path` = ?, "
                + "`scheme` = ?, `protocol` = ?, `requestTime` = ?, `requestHeaders` = ?, `requestBody` = ?, "
                + "`requestContentType` = ?, `responseCode` = ?, `responseTime` = ?, `responseHeaders` = ?, "
                + "`responseBody` = ?, `responseMessage` = ?, `responseContentType` = ?, "
                + "`responseContentLength` = ?, `errorMsg` = ?, `source` = ? WHERE `id` = ?", args);
    }

    /**
     * Examples: query(50, 0) gives the 50 newest rows, and query(0, 0) or query(-5, 0) gives all
     * rows. A negative offset is read as 0.
     */
    @Override
    public List<MonitorData> query(int limit, int offset) {
        // SQLite reads LIMIT -1 as no limit.
        return read(db().query("SELECT * FROM `monitor` ORDER BY `id` DESC LIMIT ? OFFSET ?",
                new Object[]{limit > 0 ? limit : -1, Math.max(0, offset)}));
    }

    @Override
    public List<MonitorData> queryAfter(long lastId) {
        // The comparison is strictly greater, so passing the id of the newest row already shown
        // returns only rows added since; results come newest first, as in query.
        return read(db().query("SELECT * FROM `monitor` WHERE `id` > ? ORDER BY `id` DESC", new Object[]{lastId}));
    }

    @Override
    public void deleteAll() {
        db().execSQL("DELETE FROM `monitor`");
    }

    /**
     * Closes the cursor even when a lookup fails; getColumnIndexOrThrow throws
     * IllegalArgumentException if the result lacks a named column.
     */
    private static List<MonitorData> read(Cursor cursor) {
        List<MonitorData> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                MonitorData d = new MonitorData();
                d.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                d.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
                d.method = string(cursor, "method");
                d.url = string(cursor, "url");
                d.host = string(cursor, "host");
                d.path = string(cursor, "path");
                d.scheme = string(cursor, "scheme");
                d.protocol = string(cursor, "protocol");
                d.requestTime = string(cursor, "requestTime");
                d.requestHeaders = string(cursor, "requestHeaders");
                d.requestBody = string(cursor, "requestBody");
                d.requestContentType = string(cursor, "requestContentType");
                d.responseCode = cursor.getInt(cursor.getColumnIndexOrThrow("responseCode"));
                d.responseTime = string(cursor, "responseTime");
                d.responseHeaders = string(cursor, "responseHeaders");
                d.responseBody = string(cursor, "responseBody");
                d.responseMessage = string(cursor, "responseMessage");
                d.responseContentType = string(cursor, "responseContentType");
                int lengthIndex = cursor.getColumnIndexOrThrow("responseContentLength");
                // Checked for SQL NULL first so that an unknown length read back stays null
                // instead of becoming a number.
                d.responseContentLength = cursor.isNull(lengthIndex) ? null : cursor.getLong(lengthIndex);
                d.errorMsg = string(cursor, "errorMsg");
                d.source = string(cursor, "source");
                list.add(d);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String string(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * No type converters are needed, as every field maps directly to a SQLite type.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
