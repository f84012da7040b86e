// Stand-in for androidx.sqlite:sqlite-framework: FrameworkSQLiteOpenHelperFactory, Room's default helper factory.
package androidx.sqlite.db.framework;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class FrameworkSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // This ignores configuration.useNoBackupDirectory, unlike the library factory, which uses
        // it to put the file in the no-backup directory.
        return new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback);
    }
}
