package room;

import sqlite.FrameworkSQLiteStatement;

/**
 * Inserts entities of one type with the statement of {@link #createQuery()}; d() binds an entity to it.
 */
public abstract class b_2<T> extends SharedSQLiteStatement {
    public b_2(RoomDatabase database) {
        super(database);
    }

    public abstract void d(FrameworkSQLiteStatement statement, T entity);

    /** Inserts the entity. */
    public final void f(T entity) {
        FrameworkSQLiteStatement statement = acquire();
        try {
            d(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    /** Inserts every entity with one statement. */
    public final void e(Iterable<? extends T> entities) {
        FrameworkSQLiteStatement statement = acquire();
        try {
            for (T entity : entities) {
                d(statement, entity);
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }
}
