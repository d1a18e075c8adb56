package room;

import sqlite.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A statement of the app's Room copy that is compiled once and handed out again: acquire() gives
 * the cached statement while no one else holds it ({@code lock}), else a new one.
 */
public abstract class SharedSQLiteStatement {
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public final RoomDatabase database;
    public volatile FrameworkSQLiteStatement cachedStatement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String createQuery();

    /** Acquires the statement. */
    public FrameworkSQLiteStatement acquire() {
        database.assertNotMainThread();
        if (lock.compareAndSet(false, true)) {
            if (cachedStatement == null) {
                cachedStatement = database.compileStatement(createQuery());
            }
            return cachedStatement;
        }
        return database.compileStatement(createQuery());
    }

    /** Gives a statement back: the cached one is free again. */
    public void release(FrameworkSQLiteStatement statement) {
        if (statement == cachedStatement) {
            lock.set(false);
        }
    }
}
