// Stand-in for androidx.sqlite:sqlite: SupportSQLiteDatabase, the database Room works on.
package androidx.sqlite.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;

import java.io.Closeable;

/**
 * This declares only part of the library interface. Library members such as
 * beginTransactionWithListener, setLocale and setMaximumSize have no counterpart here.
 */
public interface SupportSQLiteDatabase extends Closeable {
    SupportSQLiteStatement compileStatement(String sql);

    void beginTransaction();

    void beginTransactionNonExclusive();

    void endTransaction();

    void setTransactionSuccessful();

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    int getVersion();

    void setVersion(int version);

    Cursor query(String query);

    Cursor query(String query, Object[] bindArgs);

    Cursor query(SupportSQLiteQuery query);

    Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal);

    long insert(String table, int conflictAlgorithm, ContentValues values) throws SQLException;

    int delete(String table, String whereClause, Object[] whereArgs);

    int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs);

    void execSQL(String sql) throws SQLException;

    void execSQL(String sql, Object[] bindArgs) throws SQLException;

    boolean isReadOnly();

    boolean isOpen();

    String getPath();

    boolean enableWriteAheadLogging();

    void disableWriteAheadLogging();

    boolean isWriteAheadLoggingEnabled();
}
