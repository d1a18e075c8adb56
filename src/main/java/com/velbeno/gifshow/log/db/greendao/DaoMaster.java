/*
 * Sets up greenDAO for a log database that holds two tables, one for each record type. The static
 * helpers create or drop both tables in a fixed order. The constructor wraps a database, records
 * schema version 7 and registers both DAO classes so that each session can clone their configs.
 * OpenHelper creates the tables on first open, and DevOpenHelper handles any version change by
 * dropping every table and recreating it, which loses all stored rows.
 */
package com.velbeno.gifshow.log.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * With ifNotExists set, the SQL gets IF NOT EXISTS, so calling this on a database that already
     * has the tables does not fail.
     */
    public static void createAllTables(Database database, boolean ifNotExists) {
        LogRecordDao.createTable(database, ifNotExists);
        RecoLogRecordDao.createTable(database, ifNotExists);
    }

    public static void dropAllTables(Database database, boolean ifExists) {
        LogRecordDao.dropTable(database, ifExists);
        RecoLogRecordDao.dropTable(database, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android handle in greenDAO's Database adapter so both constructors run through
        // the same path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // 7 is the schema version and must match the value passed by the OpenHelper constructors.
        super(db, 7);
        // Registering here builds the DaoConfig entry that DaoSession later looks up by class; a
        // DAO left out here makes that lookup return null.
        registerDaoClass(LogRecordDao.class);
        registerDaoClass(RecoLogRecordDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session identity scope caches loaded entities by key for the life of this session.
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    /**
     * Opens or creates the named database through DevOpenHelper, so a schema version change wipes
     * existing data.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, 7);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 7);
        }

        @Override
        public void onCreate(Database db) {
            // Passing false means plain CREATE TABLE, which fits here because onCreate runs only
            // on a database that has no tables yet.
            DaoMaster.createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops both tables and then recreates them, discarding all rows whatever oldVersion
            // and newVersion are.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }
}
