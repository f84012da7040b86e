// Stand-in for androidx.sqlite:sqlite: SupportSQLiteStatement, a compiled statement.
package androidx.sqlite.db;

public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    void execute();

    int executeUpdateDelete();

    long executeInsert();

    long simpleQueryForLong();

    String simpleQueryForString();
}
