// Stand-in for androidx.sqlite:sqlite: SupportSQLiteOpenHelper, opening a database and calling its callback to create or upgrade it.
package androidx.sqlite.db;

import android.content.Context;

import java.io.Closeable;

public interface SupportSQLiteOpenHelper extends Closeable {

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    SupportSQLiteDatabase getWritableDatabase();

    SupportSQLiteDatabase getReadableDatabase();

    @Override
    void close();

    /** Creates and upgrades the database; version is the schema version the app expects. */
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public void onConfigure(SupportSQLiteDatabase db) {
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            throw new android.database.sqlite.SQLiteException("Can't downgrade database from version " + oldVersion
                    + " to " + newVersion);
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }

        /**
         * This default does nothing in this stub. The library's default logs the corruption and
         * deletes the corrupt database file, along with any attached database files.
         */
        public void onCorruption(SupportSQLiteDatabase db) {
        }
    }

    /** Name, callback and context of a helper to create. */
    class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;
        public final boolean useNoBackupDirectory;

        Configuration(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static class Builder {
            private final Context mContext;
            private String mName;
            private Callback mCallback;
            private boolean mUseNoBackupDirectory;

            Builder(Context context) {
                mContext = context;
            }

            public Builder name(String name) {
                mName = name;
                return this;
            }

            public Builder callback(Callback callback) {
                mCallback = callback;
                return this;
            }

            public Builder noBackupDirectory(boolean useNoBackupDirectory) {
                mUseNoBackupDirectory = useNoBackupDirectory;
                return this;
            }

            /**
             * The library's builder also rejects a configuration that asks for the no-backup
             * directory but has no database name. This stub skips that check.
             */
            public Configuration build() {
                if (mCallback == null) {
                    throw new IllegalArgumentException("Must set a callback to create the configuration.");
                }
                if (mContext == null) {
                    throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
                }
                return new Configuration(mContext, mName, mCallback, mUseNoBackupDirectory);
            }
        }
    }

    /** Makes helpers. */
    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
