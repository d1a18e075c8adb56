/*
 * Stores loading-screen configs and loading resources in two separate databases taken from
 * databaseHolder, one per record type. Reads run a select * query and map each cursor row onto a
 * model object; inserts go through a DAO inside a transaction; clears and the md5 delete run a
 * pooled prepared statement inside a transaction and then hand it back to its pool. Every method
 * calls assertNotMainThread before touching its database.
 */
package app.yoda.loading;

import android.database.Cursor;

import database.DatabaseProvider;

import app.connection.Intrinsics;

import model.LoadingConfig;
import loadingdb.LoadingConfigDatabase;
import model.LoadingRes;
import loadingdb.LoadingResDatabase;

import yoda.prefs.YodaSpHolder;

import room.RoomSQLiteQuery;
import room.SharedSQLiteStatement;

import roomutil.CursorUtil;
import storage.util.DBUtil;

import sqlite.FrameworkSQLiteStatement;

import storage.LoadingStorage;

import java.util.ArrayList;
import java.util.List;

public final class LoadingRepository extends LoadingStorage {
    public final YodaSpHolder transactionHelper = new YodaSpHolder();
    /**
     * Each method fetches its database from here on every call instead of keeping it in a field.
     */
    public final DatabaseProvider databaseHolder = new DatabaseProvider();

    @Override
    public void clearLoadingConfigs() {
        LoadingConfigDatabase configDb = databaseHolder.getConfigDatabase();
        // The order assertNotMainThread(), acquire, beginTransaction(), execute,
        // setTransactionSuccessful(), endTransaction() is the same in every write here.
        // endTransaction() runs on both the success and the failure path, so every
        // beginTransaction() is matched.
        configDb.database.assertNotMainThread();
        // The statement is shared through a pool, so both the failure path and the success path
        // below return it.
        FrameworkSQLiteStatement statement = configDb.clearStatementPool.acquire();
        configDb.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            configDb.database.setTransactionSuccessful();
        } catch (Throwable e) {
            configDb.database.endTransaction();
            configDb.clearStatementPool.release(statement);
            throw e;
        }
        configDb.database.endTransaction();
        SharedSQLiteStatement pool = configDb.clearStatementPool;
        // Inlined release of the shared statement
        if (statement == pool.cachedStatement) {
            // The success path releases inline. The in-use flag is cleared only when the acquired
            // statement is the pool's cached one. Any other statement leaves the flag untouched.
            pool.lock.set(false);
        }
    }

    @Override
    public void clearLoadingResources() {
        LoadingResDatabase resDb = databaseHolder.getResDatabase();
        resDb.database.assertNotMainThread();
        FrameworkSQLiteStatement statement = resDb.clearStatementPool.acquire();
        resDb.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            resDb.database.setTransactionSuccessful();
        } catch (Throwable e) {
            resDb.database.endTransaction();
            resDb.clearStatementPool.release(statement);
            throw e;
        }
        resDb.database.endTransaction();
        SharedSQLiteStatement pool = resDb.clearStatementPool;
        if (statement == pool.cachedStatement) {
            pool.lock.set(false);
        }
    }

    @Override
    public List<LoadingConfig> getLoadingConfigs() {
        LoadingConfigDatabase configDb = databaseHolder.getConfigDatabase();
        // Zero bind arguments, since the query has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from yoda_loading_config_info", 0);
        configDb.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(configDb.database, query, false, null);
        ArrayList<LoadingConfig> list;
        // Everything from here sits in try/finally, so the cursor is closed and the query released
        // even when a column lookup or row read throws.
        try {
            int loadingTextIndex = CursorUtil.a(cursor, "loadingText");
            int loadingTextColorIndex = CursorUtil.a(cursor, "loadingTextColor");
            int bgColorIndex = CursorUtil.a(cursor, "bgColor");
            int timeoutIndex = CursorUtil.a(cursor, "timeout");
            int widthIndex = CursorUtil.a(cursor, "width");
            int heightIndex = CursorUtil.a(cursor, "height");
            int offsetTopIndex = CursorUtil.a(cursor, "offsetTop");
            int resMd5Index = CursorUtil.a(cursor, "resMd5");
            int idIndex = CursorUtil.a(cursor, "id");
            // Sized from the row count; an empty table gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The id column goes to the constructor, and the other eight columns are copied
                // onto fields of the same name.
                String id = cursor.getString(idIndex);
                LoadingConfig config = new LoadingConfig(id);
                config.loadingText = cursor.getString(loadingTextIndex);
                config.loadingTextColor = cursor.getString(loadingTextColorIndex);
                config.bgColor = cursor.getString(bgColorIndex);
                config.timeout = cursor.getLong(timeoutIndex);
                config.width = cursor.getInt(widthIndex);
                config.height = cursor.getInt(heightIndex);
                config.offsetTop = cursor.getInt(offsetTopIndex);
                config.resMd5 = cursor.getString(resMd5Index);
                list.add(config);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public List<LoadingRes> getLoadingResources() {
        LoadingResDatabase resDb = databaseHolder.getResDatabase();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from yoda_loading_res_info", 0);
        resDb.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(resDb.database, query, false, null);
        ArrayList<LoadingRes> list;
        try {
            // Here column names differ from field names: newResUrl feeds resUrl, animationType
            // feeds resType and state feeds status, while md5 goes to the constructor.
            int newResUrlIndex = CursorUtil.a(cursor, "newResUrl");
            int animationTypeIndex = CursorUtil.a(cursor, "animationType");
            int stateIndex = CursorUtil.a(cursor, "state");
            int md5Index = CursorUtil.a(cursor, "md5");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String md5 = cursor.getString(md5Index);
                LoadingRes res = new LoadingRes(md5);
                res.resUrl = cursor.getString(newResUrlIndex);
                res.resType = cursor.getString(animationTypeIndex);
                res.status = cursor.getString(stateIndex);
                list.add(res);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public void insertLoadingConfigs(List<LoadingConfig> infoList) {
        Intrinsics.l(infoList, "infoList");
        LoadingConfigDatabase configDb = databaseHolder.getConfigDatabase();
        configDb.database.assertNotMainThread();
        configDb.database.beginTransaction();
        try {
            // The whole list is written inside one transaction. endTransaction() runs from finally
            // even when the insert throws.
            configDb.configDao.insertAll(infoList);
            configDb.database.setTransactionSuccessful();
        } finally {
            configDb.database.endTransaction();
        }
    }

    @Override
    public void insertLoadingResource(LoadingRes res) {
        LoadingResDatabase resDb = databaseHolder.getResDatabase();
        resDb.database.assertNotMainThread();
        resDb.database.beginTransaction();
        try {
            // A single record gets the same transaction wrapping as the list inserts.
            resDb.resDao.insert(res);
            resDb.database.setTransactionSuccessful();
        } finally {
            resDb.database.endTransaction();
        }
    }

    @Override
    public void insertLoadingResources(List<LoadingRes> infoList) {
        Intrinsics.l(infoList, "infoList");
        LoadingResDatabase resDb = databaseHolder.getResDatabase();
        resDb.database.assertNotMainThread();
        resDb.database.beginTransaction();
        try {
            resDb.resDao.insertAll(infoList);
            resDb.database.setTransactionSuccessful();
        } finally {
            resDb.database.endTransaction();
        }
    }

    @Override
    public void deleteLoadingResByMd5(String md5) {
        Intrinsics.l(md5, "md5");
        LoadingResDatabase resDb = databaseHolder.getResDatabase();
        resDb.database.assertNotMainThread();
        FrameworkSQLiteStatement statement = resDb.deleteStatementPool.acquire();
        // The md5 is bound to the first placeholder before the transaction starts, so each call
        // executes with its own value on the pooled statement.
        statement.delegate.bindString(1, md5);
        resDb.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            resDb.database.setTransactionSuccessful();
        } catch (Throwable e) {
            resDb.database.endTransaction();
            resDb.deleteStatementPool.release(statement);
            throw e;
        }
        resDb.database.endTransaction();
        SharedSQLiteStatement pool = resDb.deleteStatementPool;
        // Same inline release as in the two clear methods.
        if (statement == pool.cachedStatement) {
            pool.lock.set(false);
        }
    }
}
