/*
 * Looks up a cursor column by its plain name, then retries with the name wrapped in backticks,
 * throwing if neither exists.
 */
package storage.util;

import android.database.Cursor;

public class ColumnIndexUtil {

    public static int getColumnIndexSafe(Cursor cursor, String columnName) {
    	int colIdx = cursor.getColumnIndex(columnName);
    	return colIdx >= 0 ? colIdx : cursor.getColumnIndexOrThrow("`" + columnName + "`");
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String columnName) {
        return getColumnIndexSafe(cursor, columnName);
    }
    
}
