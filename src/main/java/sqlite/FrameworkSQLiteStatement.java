package sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement of the app's Room copy: the platform statement in {@code b}, which callers
 * bind before they run it.
 */
public class FrameworkSQLiteStatement {
    public final SQLiteStatement b;

    public FrameworkSQLiteStatement(SQLiteStatement statement) {
        this.b = statement;
    }

    /** Runs an update or delete; returns the number of rows it changed. */
    public int a() {
        return b.executeUpdateDelete();
    }

    /** Runs an insert; returns the new row id, or -1 on failure. */
    public long executeInsert() {
        return b.executeInsert();
    }
}
