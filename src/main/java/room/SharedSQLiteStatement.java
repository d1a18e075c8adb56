package room;

import sqlite.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A statement of the app's Room copy that is compiled once and handed out again: a() gives the
 * cached statement {@code c} while no one else holds it ({@code a_10}), else a new one.
 */
public abstract class SharedSQLiteStatement {
    public final AtomicBoolean a_10 = new AtomicBoolean(false);
    public final g_2 database;
    public volatile FrameworkSQLiteStatement c;

    public SharedSQLiteStatement(g_2 database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String b();

    /** Acquires the statement. */
    public FrameworkSQLiteStatement a() {
        database.b();
        if (a_10.compareAndSet(false, true)) {
            if (c == null) {
                c = database.compileStatement(b());
            }
            return c;
        }
        return database.compileStatement(b());
    }

    /** Gives a statement back: the cached one is free again. */
    public void release(FrameworkSQLiteStatement statement) {
        if (statement == c) {
            a_10.set(false);
        }
    }
}
