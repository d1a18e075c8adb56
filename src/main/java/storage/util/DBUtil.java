package storage.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import room.RoomSQLiteQuery;
import room.RoomDatabase;

/**
 * Runs the queries of the app's Room copy.
 */
public final class DBUtil {
    private DBUtil() {
    }

    /** Runs the query on the database; the caller closes the cursor. */
    public static Cursor query(RoomDatabase db, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query.sql, query.args);
    }
}
