// Stand-in for androidx.room:room-runtime: RoomSQLiteQuery, a query with the arguments a DAO binds to it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    private static final int NULL = 1;
    private static final int LONG = 2;
    private static final int DOUBLE = 3;
    private static final int STRING = 4;
    private static final int BLOB = 5;

    private final String mQuery;
    private final int mArgCount;
    private final int[] mBindingTypes;
    private final long[] mLongBindings;
    private final double[] mDoubleBindings;
    private final String[] mStringBindings;
    private final byte[][] mBlobBindings;

    private RoomSQLiteQuery(String query, int argCount) {
        mQuery = query;
        mArgCount = argCount;
        int capacity = argCount + 1;
        mBindingTypes = new int[capacity];
        mLongBindings = new long[capacity];
        mDoubleBindings = new double[capacity];
        mStringBindings = new String[capacity];
        mBlobBindings = new byte[capacity][];
    }

    /**
     * Always allocates a fresh query in this stub, while Room's acquire reuses a released instance
     * from a shared pool when one has enough capacity.
     */
    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        return new RoomSQLiteQuery(query, argumentCount);
    }

    public static RoomSQLiteQuery copyFrom(SupportSQLiteQuery supportSQLiteQuery) {
        final RoomSQLiteQuery query = acquire(supportSQLiteQuery.getSql(), supportSQLiteQuery.getArgCount());
        supportSQLiteQuery.bindTo(query);
        return query;
    }

    /**
     * Does nothing here, whereas Room clears the query and returns it to that pool, so the
     * instance must not be used once released.
     */
    public void release() {
    }

    @Override
    public String getSql() {
        return mQuery;
    }

    @Override
    public int getArgCount() {
        return mArgCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int index = 1; index <= mArgCount; index++) {
            switch (mBindingTypes[index]) {
                case LONG:
                    program.bindLong(index, mLongBindings[index]);
                    break;
                case DOUBLE:
                    program.bindDouble(index, mDoubleBindings[index]);
                    break;
                case STRING:
                    program.bindString(index, mStringBindings[index]);
                    break;
                case BLOB:
                    program.bindBlob(index, mBlobBindings[index]);
                    break;
                case NULL:
                default:
                    program.bindNull(index);
                    break;
            }
        }
    }

    @Override
    public void bindNull(int index) {
        mBindingTypes[index] = NULL;
    }

    @Override
    public void bindLong(int index, long value) {
        mBindingTypes[index] = LONG;
        mLongBindings[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        mBindingTypes[index] = DOUBLE;
        mDoubleBindings[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        mBindingTypes[index] = STRING;
        mStringBindings[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        mBindingTypes[index] = BLOB;
        mBlobBindings[index] = value;
    }

    @Override
    public void clearBindings() {
        java.util.Arrays.fill(mBindingTypes, NULL);
        java.util.Arrays.fill(mStringBindings, null);
        java.util.Arrays.fill(mBlobBindings, null);
    }

    @Override
    public void close() {
    }
}
