package room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQuery;
import android.os.Looper;

import sqlite.FrameworkSQLiteStatement;

/**
 * A database of the app's Room copy: one SQLite file whose tables are made on first open. Writers
 * bracket their work with beginTransaction(), setTransactionSuccessful() and endTransaction().
 */
public class RoomDatabase {
    public final SQLiteOpenHelper mOpenHelper;
    public final boolean mAllowMainThreadQueries;

    public RoomDatabase(Context context, String name, int version, boolean allowMainThreadQueries, final String... createSql) {
        mAllowMainThreadQueries = allowMainThreadQueries;
        mOpenHelper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : createSql) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // No migrations: the tables are dropped and made again.
                Cursor cursor = db.rawQuery("select name from sqlite_master where type = 'table' and name != 'android_metadata' and name not like 'sqlite_%'", null);
                try {
                    while (cursor.moveToNext()) {
                        db.execSQL("drop table if exists `" + cursor.getString(0) + "`");
                    }
                } finally {
                    cursor.close();
                }
                onCreate(db);
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return mOpenHelper.getWritableDatabase();
    }

    /** Refuses a database call on the main thread unless the database allows it. */
    public void assertNotMainThread() {
        if (!mAllowMainThreadQueries && Looper.getMainLooper() != null
                && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** The copy has no suspending transactions, so a blocking query is always allowed here. */
    public void assertNotSuspendingTransaction() {
        assertNotMainThread();
    }

    /** Begins a transaction. */
    public void beginTransaction() {
        assertNotMainThread();
        getDatabase().beginTransaction();
    }

    /** Marks the current transaction successful. */
    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    /**
     * Ends the current transaction: committed if setTransactionSuccessful() was called, else rolled
     * back.
     */
    public void endTransaction() {
        getDatabase().endTransaction();
    }

    public FrameworkSQLiteStatement compileStatement(String sql) {
        assertNotMainThread();
        return new FrameworkSQLiteStatement(getDatabase().compileStatement(sql));
    }

    /** Runs a query; a null argument is bound as SQL NULL. */
    public Cursor query(String sql, final String[] args) {
        assertNotMainThread();
        return getDatabase().rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String table, SQLiteQuery query) {
                for (int i = 0; i < args.length; i++) {
                    if (args[i] == null) {
                        query.bindNull(i + 1);
                    } else {
                        query.bindString(i + 1, args[i]);
                    }
                }
                return new SQLiteCursor(driver, table, query);
            }
        }, sql, null, null);
    }
}
