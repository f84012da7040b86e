// Stand-in for androidx.sqlite:sqlite-framework: FrameworkSQLiteOpenHelper, a platform SQLiteOpenHelper calling the support callback.
package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    private final OpenHelper mDelegate;
    private final String mName;

    FrameworkSQLiteOpenHelper(Context context, String name, Callback callback) {
        mName = name;
        mDelegate = new OpenHelper(context, name, callback);
    }

    @Override
    public String getDatabaseName() {
        return mName;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        mDelegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return mDelegate.getWrapper(mDelegate.getWritableDatabase());
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return mDelegate.getWrapper(mDelegate.getReadableDatabase());
    }

    @Override
    public void close() {
        mDelegate.close();
    }

    static class OpenHelper extends SQLiteOpenHelper {
        private final Callback mCallback;
        private FrameworkSQLiteDatabase mWrapper;

        OpenHelper(Context context, String name, Callback callback) {
            // No DatabaseErrorHandler is passed here, so Callback.onCorruption is never reached
            // through this helper. The library's helper installs a handler that forwards a
            // corruption report to the callback.
            super(context, name, null, callback.version);
            mCallback = callback;
        }

        synchronized FrameworkSQLiteDatabase getWrapper(SQLiteDatabase db) {
            if (mWrapper == null || !mWrapper.isDelegate(db)) {
                mWrapper = new FrameworkSQLiteDatabase(db);
            }
            return mWrapper;
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            mCallback.onConfigure(getWrapper(db));
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            mCallback.onCreate(getWrapper(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            mCallback.onUpgrade(getWrapper(db), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            mCallback.onDowngrade(getWrapper(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            mCallback.onOpen(getWrapper(db));
        }

        @Override
        public synchronized void close() {
            super.close();
            mWrapper = null;
        }
    }
}
