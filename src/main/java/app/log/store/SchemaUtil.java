package app.log.store;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * Reads the columns a table has now and maps DAO property types to SQL column types, for the log
 * database migration.
 */
public class SchemaUtil {
    public static SchemaUtil instance;

    /**
     * The table's column names; empty when the table does not exist.
     */
    public static List<String> getColumns(Database db, String tableName) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            return cursor == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } catch (Exception e) {
            return new ArrayList<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public String getSqlType(Class<?> type) throws Exception {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == Long.class || type == Integer.class || type == Boolean.class || type == long.class
                || type == int.class || type == boolean.class) {
            return "INTEGER";
        }
        if (type == Double.class || type == Float.class || type == double.class || type == float.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        throw new Exception("no SQL type for " + type);
    }
}
