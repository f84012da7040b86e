// Stand-in for androidx.room:room-runtime: CursorUtil, column lookups the generated DAO code calls.
package androidx.room.util;

import android.database.Cursor;

public class CursorUtil {
    private CursorUtil() {
    }

    public static int getColumnIndex(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        return c.getColumnIndex("`" + name + "`");
    }

    public static int getColumnIndexOrThrow(Cursor c, String name) {
        int index = getColumnIndex(c, name);
        if (index >= 0) {
            return index;
        }
        String availableColumns = "";
        try {
            availableColumns = java.util.Arrays.toString(c.getColumnNames());
        } catch (Exception e) {
            // the names only make the message clearer
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: "
                + availableColumns);
    }
}
