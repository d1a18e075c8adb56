package sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement of the app's Room copy: the platform statement in {@code delegate}, which callers
 * bind before they run it.
 */
public class FrameworkSQLiteStatement {
    public final SQLiteStatement delegate;

    public FrameworkSQLiteStatement(SQLiteStatement statement) {
        this.delegate = statement;
    }

    /** Runs an update or delete; returns the number of rows it changed. */
    public int executeUpdateDelete() {
        return delegate.executeUpdateDelete();
    }

    /** Runs an insert; returns the new row id, or -1 on failure. */
    public long executeInsert() {
        return delegate.executeInsert();
    }
}
