package storage.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import room.RoomSQLiteQuery;
import room.g_2;

/**
 * Runs the queries of the app's Room copy.
 */
public final class DBUtil {
    private DBUtil() {
    }

    /** Runs the query on the database; the caller closes the cursor. */
    public static Cursor query(g_2 db, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query.sql, query.args);
    }
}
