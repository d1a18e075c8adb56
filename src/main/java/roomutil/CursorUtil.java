package roomutil;

import android.database.Cursor;

import storage.util.ColumnIndexUtil;

/**
 * Cursor helpers of the app's Room copy.
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    /** The column's index, also under its backtick-quoted name; throws when it is missing. */
    public static int a(Cursor cursor, String columnName) {
        return ColumnIndexUtil.getColumnIndexSafe(cursor, columnName);
    }
}
