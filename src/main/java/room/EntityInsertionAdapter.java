package room;

import sqlite.FrameworkSQLiteStatement;

/**
 * An InsertionAdapter that can insert entities into the corresponding table.
 *
 * @param <T> The type of the input.
 */
public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    /**
     * Creates an InsertionAdapter that can insert the entity type T into the given database.
     *
     * @param database The database to insert into.
     */
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Must bind every placeholder of the statement from entity. insertAll calls it once per entity
     * on the same statement.
     */
    public abstract void bind(FrameworkSQLiteStatement statement, T entity);

    /**
     * Inserts the given entities in the database.
     *
     * @param entities Entities to insert
     */
    public final void insertAll(Iterable<? extends T> entities) {
        // One statement is acquired and reused for every entity. The finally block releases it
        // even if bind or the insert throws. An empty iterable acquires and releases without
        // inserting anything.
        final FrameworkSQLiteStatement stmt = acquire();
        try {
            for (T entity : entities) {
                bind(stmt, entity);
                stmt.delegate.executeInsert();
            }
        } finally {
            release(stmt);
        }
    }

    /**
     * Inserts the given entity in the database.
     *
     * @param entity Entity to insert
     */
    public final void insert(T entity) {
        // On failure the statement is released before rethrowing. On success release is not
        // called; the lock flag is cleared only when stmt is the cached statement.
        final FrameworkSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.delegate.executeInsert();
        } catch (Throwable e) {
            release(stmt);
            throw e;
        }
        // mark the cached statement as free again
        if (stmt == cachedStatement) {
            lock.set(false);
        }
    }
}
