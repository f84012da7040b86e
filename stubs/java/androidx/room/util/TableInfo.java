// Stand-in for androidx.room:room-runtime: TableInfo, a table's columns, foreign keys and indices as Room compares them.
package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Read from the database with PRAGMA table_info / foreign_key_list / index_list, or built from the entity. */
public final class TableInfo {
    public static final int CREATED_FROM_UNKNOWN = 0;
    public static final int CREATED_FROM_ENTITY = 1;
    public static final int CREATED_FROM_DATABASE = 2;

    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = Collections.unmodifiableMap(columns);
        this.foreignKeys = Collections.unmodifiableSet(foreignKeys);
        this.indices = indices == null ? null : Collections.unmodifiableSet(indices);
    }

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys) {
        this(name, columns, foreignKeys, Collections.<Index>emptySet());
    }

    public static TableInfo read(SupportSQLiteDatabase database, String tableName) {
        Map<String, Column> columns = readColumns(database, tableName);
        Set<ForeignKey> foreignKeys = readForeignKeys(database, tableName);
        Set<Index> indices = readIndices(database, tableName);
        return new TableInfo(tableName, columns, foreignKeys, indices);
    }

    private static Map<String, Column> readColumns(SupportSQLiteDatabase database, String tableName) {
        Cursor cursor = database.query("PRAGMA table_info(`" + tableName + "`)");
        Map<String, Column> columns = new HashMap<>();
        try {
            if (cursor.getColumnCount() > 0) {
                int nameIndex = cursor.getColumnIndex("name");
                int typeIndex = cursor.getColumnIndex("type");
                int notNullIndex = cursor.getColumnIndex("notnull");
                int pkIndex = cursor.getColumnIndex("pk");
                int defaultValueIndex = cursor.getColumnIndex("dflt_value");
                while (cursor.moveToNext()) {
                    String name = cursor.getString(nameIndex);
                    String type = cursor.getString(typeIndex);
                    boolean notNull = 0 != cursor.getInt(notNullIndex);
                    int primaryKeyPosition = cursor.getInt(pkIndex);
                    String defaultValue = cursor.getString(defaultValueIndex);
                    columns.put(name, new Column(name, type, notNull, primaryKeyPosition, defaultValue,
                            CREATED_FROM_DATABASE));
                }
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static Set<ForeignKey> readForeignKeys(SupportSQLiteDatabase database, String tableName) {
        Set<ForeignKey> foreignKeys = new HashSet<>();
        Cursor cursor = database.query("PRAGMA foreign_key_list(`" + tableName + "`)");
        try {
            int idColumnIndex = cursor.getColumnIndex("id");
            int seqColumnIndex = cursor.getColumnIndex("seq");
            int tableColumnIndex = cursor.getColumnIndex("table");
            int onDeleteColumnIndex = cursor.getColumnIndex("on_delete");
            int onUpdateColumnIndex = cursor.getColumnIndex("on_update");
            int fromColumnIndex = cursor.getColumnIndex("from");
            int toColumnIndex = cursor.getColumnIndex("to");
            Map<Integer, TreeMap<Integer, String[]>> byId = new TreeMap<>();
            Map<Integer, String[]> meta = new HashMap<>();
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumnIndex);
                int seq = cursor.getInt(seqColumnIndex);
                TreeMap<Integer, String[]> parts = byId.get(id);
                if (parts == null) {
                    parts = new TreeMap<>();
                    byId.put(id, parts);
                }
                parts.put(seq, new String[] {cursor.getString(fromColumnIndex), cursor.getString(toColumnIndex)});
                meta.put(id, new String[] {cursor.getString(tableColumnIndex), cursor.getString(onDeleteColumnIndex),
                        cursor.getString(onUpdateColumnIndex)});
            }
            for (Map.Entry<Integer, TreeMap<Integer, String[]>> entry : byId.entrySet()) {
                List<String> myColumns = new ArrayList<>();
                List<String> refColumns = new ArrayList<>();
                for (String[] pair : entry.getValue().values()) {
                    myColumns.add(pair[0]);
                    refColumns.add(pair[1]);
                }
                String[] m = meta.get(entry.getKey());
                foreignKeys.add(new ForeignKey(m[0], m[1], m[2], myColumns, refColumns));
            }
        } finally {
            cursor.close();
        }
        return foreignKeys;
    }

    private static Set<Index> readIndices(SupportSQLiteDatabase database, String tableName) {
        Cursor cursor = database.query("PRAGMA index_list(`" + tableName + "`)");
        try {
            int nameColumnIndex = cursor.getColumnIndex("name");
            int originColumnIndex = cursor.getColumnIndex("origin");
            int uniqueIndex = cursor.getColumnIndex("unique");
            if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueIndex == -1) {
                return null;
            }
            Set<Index> indices = new HashSet<>();
            while (cursor.moveToNext()) {
                String origin = cursor.getString(originColumnIndex);
                if (!"c".equals(origin)) {
                    continue;
                }
                String name = cursor.getString(nameColumnIndex);
                boolean unique = cursor.getInt(uniqueIndex) == 1;
                Index index = readIndex(database, name, unique);
                if (index == null) {
                    return null;
                }
                indices.add(index);
            }
            return indices;
        } finally {
            cursor.close();
        }
    }

    private static Index readIndex(SupportSQLiteDatabase database, String name, boolean unique) {
        Cursor cursor = database.query("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int seqnoColumnIndex = cursor.getColumnIndex("seqno");
            int cidColumnIndex = cursor.getColumnIndex("cid");
            int nameColumnIndex = cursor.getColumnIndex("name");
            if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1) {
                return null;
            }
            TreeMap<Integer, String> results = new TreeMap<>();
            while (cursor.moveToNext()) {
                int cid = cursor.getInt(cidColumnIndex);
                if (cid < 0) {
                    continue;
                }
                results.put(cursor.getInt(seqnoColumnIndex), cursor.getString(nameColumnIndex));
            }
            return new Index(name, unique, new ArrayList<>(results.values()));
        } finally {
            cursor.close();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableInfo)) {
            return false;
        }
        TableInfo tableInfo = (TableInfo) o;
        if (name != null ? !name.equals(tableInfo.name) : tableInfo.name != null) {
            return false;
        }
        if (columns != null ? !columns.equals(tableInfo.columns) : tableInfo.columns != null) {
            return false;
        }
        if (foreignKeys != null ? !foreignKeys.equals(tableInfo.foreignKeys) : tableInfo.foreignKeys != null) {
            return false;
        }
        if (indices == null || tableInfo.indices == null) {
            return true;
        }
        return indices.equals(tableInfo.indices);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (columns != null ? columns.hashCode() : 0);
        result = 31 * result + (foreignKeys != null ? foreignKeys.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + '\'' + ", columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + '}';
    }

    /** A column: name, declared type (and its affinity), NOT NULL, primary key position, default. */
    public static final class Column {
        public final String name;
        public final String type;
        public final int affinity;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        private final int mCreatedFrom;

        @Deprecated
        public Column(String name, String type, boolean notNull, int primaryKeyPosition) {
            this(name, type, notNull, primaryKeyPosition, null, CREATED_FROM_UNKNOWN);
        }

        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.affinity = findAffinity(type);
            this.defaultValue = defaultValue;
            this.mCreatedFrom = createdFrom;
        }

        private static int findAffinity(String type) {
            if (type == null) {
                return 5; // BLOB
            }
            String uppercaseType = type.toUpperCase(Locale.US);
            if (uppercaseType.contains("INT")) {
                return 3; // INTEGER
            }
            if (uppercaseType.contains("CHAR") || uppercaseType.contains("CLOB") || uppercaseType.contains("TEXT")) {
                return 2; // TEXT
            }
            if (uppercaseType.contains("BLOB")) {
                return 5;
            }
            if (uppercaseType.contains("REAL") || uppercaseType.contains("FLOA") || uppercaseType.contains("DOUB")) {
                return 4; // REAL
            }
            return 1; // NUMERIC
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Column)) {
                return false;
            }
            Column column = (Column) o;
            // Positions are compared exactly at every API level here, whereas Room below API 20
            // checks only that both columns are, or both are not, part of the primary key.
            if (primaryKeyPosition != column.primaryKeyPosition) {
                return false;
            }
            if (!name.equals(column.name)) {
                return false;
            }
            if (notNull != column.notNull) {
                return false;
            }
            if (mCreatedFrom == CREATED_FROM_ENTITY && column.mCreatedFrom == CREATED_FROM_DATABASE
                    && defaultValue != null && !defaultValueEquals(defaultValue, column.defaultValue)) {
                return false;
            } else if (mCreatedFrom == CREATED_FROM_DATABASE && column.mCreatedFrom == CREATED_FROM_ENTITY
                    && column.defaultValue != null && !defaultValueEquals(column.defaultValue, defaultValue)) {
                return false;
            } else if (mCreatedFrom != CREATED_FROM_UNKNOWN && mCreatedFrom == column.mCreatedFrom
                    && (defaultValue != null ? !defaultValueEquals(defaultValue, column.defaultValue)
                    : column.defaultValue != null)) {
                return false;
            }
            return affinity == column.affinity;
        }

        private static boolean defaultValueEquals(String current, String other) {
            if (other == null) {
                return false;
            }
            if (current.equals(other)) {
                return true;
            }
            String trimmed = current.trim();
            if (trimmed.startsWith("(") && trimmed.endsWith(")")) {
                return trimmed.substring(1, trimmed.length() - 1).trim().equals(other);
            }
            return false;
        }

        public boolean isPrimaryKey() {
            return primaryKeyPosition > 0;
        }

        @Override
        public int hashCode() {
            int result = name.hashCode();
            result = 31 * result + affinity;
            result = 31 * result + (notNull ? 1231 : 1237);
            result = 31 * result + primaryKeyPosition;
            return result;
        }

        @Override
        public String toString() {
            return "Column{name='" + name + '\'' + ", type='" + type + '\'' + ", affinity='" + affinity + '\''
                    + ", notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='"
                    + defaultValue + '\'' + '}';
        }
    }

    /** A foreign key constraint. */
    public static final class ForeignKey {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = Collections.unmodifiableList(columnNames);
            this.referenceColumnNames = Collections.unmodifiableList(referenceColumnNames);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ForeignKey)) {
                return false;
            }
            ForeignKey that = (ForeignKey) o;
            return referenceTable.equals(that.referenceTable) && onDelete.equals(that.onDelete)
                    && onUpdate.equals(that.onUpdate) && columnNames.equals(that.columnNames)
                    && referenceColumnNames.equals(that.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            int result = referenceTable.hashCode();
            result = 31 * result + onDelete.hashCode();
            result = 31 * result + onUpdate.hashCode();
            result = 31 * result + columnNames.hashCode();
            result = 31 * result + referenceColumnNames.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + '\'' + ", onDelete='" + onDelete + '\''
                    + ", onUpdate='" + onUpdate + '\'' + ", columnNames=" + columnNames + ", referenceColumnNames="
                    + referenceColumnNames + '}';
        }
    }

    /** An index on some columns. */
    public static final class Index {
        public static final String DEFAULT_PREFIX = "index_";
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public Index(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Index)) {
                return false;
            }
            Index index = (Index) o;
            if (unique != index.unique) {
                return false;
            }
            if (!columns.equals(index.columns)) {
                return false;
            }
            if (name.startsWith(DEFAULT_PREFIX)) {
                return index.name.startsWith(DEFAULT_PREFIX);
            }
            return name.equals(index.name);
        }

        @Override
        public int hashCode() {
            int result = name.startsWith(DEFAULT_PREFIX) ? DEFAULT_PREFIX.hashCode() : name.hashCode();
            result = 31 * result + (unique ? 1 : 0);
            result = 31 * result + columns.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Index{name='" + name + '\'' + ", unique=" + unique + ", columns=" + columns + '}';
        }
    }
}
