/*
 * Resets the offline package store in a fixed order: files on disk, then the handler's in-memory
 * request and match maps, then the request-info table, then the match-info table. Each table is
 * cleared with its DAO's shared delete-all statement inside its own transaction. A failure on the
 * request table therefore throws before the match table is touched.
 */
package app.offline;

import app.connection.Intrinsics;
import kotlin.Unit;
import app.offline.db.OfflinePackageMatchInfoDaoImpl;
import app.offline.db.OfflinePackageRequestInfoDaoImpl;
import env.AppEnvInfo;
import room.SharedSQLiteStatement;
import app.yoda.loading.LoadingRepository;
import sqlite.FrameworkSQLiteStatement;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Wipes all offline packages. It clears the package directory and the in-memory request and match
 * maps, then deletes every row of the request-info and match-info tables. Returns Unit.
 */
public final class ClearOfflineCallable implements Callable {
    public final OfflinePackageHandler handler;

    public ClearOfflineCallable(OfflinePackageHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object call() {
        Objects.requireNonNull(this.handler);
        // The directory is created when absent and then removed, with everything under it, by the
        // recursive delete below.
        File rootDir = new File(AppEnvInfo.INSTANCE.getContext().getFilesDir(), "yoda_offline_package");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        androidx.navigation.fragment.b_2.deleteRecursively(rootDir);

        OfflinePackageHandler handler = this.handler;
        handler.requestInfoMap.clear();
        handler.matchInfoMap.clear();

        // storage is a lateinit field of the handler. When it was never set this throws before any
        // table is cleared, though the files and maps are already gone.
        LoadingRepository repository = handler.storage;
        if (repository == null) {
            Intrinsics.throwLateinit("storage");
            throw null;
        }
        OfflinePackageRequestInfoDaoImpl requestInfoDao = (OfflinePackageRequestInfoDaoImpl) repository.database.requestDatabase.requestInfoDao();
        // Throws if this runs inside a suspending transaction, so the callable has to run outside
        // such a context.
        requestInfoDao.database.assertNotSuspendingTransaction();

        SharedSQLiteStatement statement = requestInfoDao.deleteAllAdapter;
        FrameworkSQLiteStatement acquire = statement.acquire();
        requestInfoDao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            requestInfoDao.database.setTransactionSuccessful();
        } catch (Throwable th) {
            // On failure the transaction ends without being marked successful, so the delete is
            // rolled back; the statement is handed back before the error is rethrown.
            requestInfoDao.database.endTransaction();
            statement.release(acquire);
            throw th;
        }
        requestInfoDao.database.endTransaction();
        // On success the statement is freed inline. Clearing the lock only when the acquired
        // statement is the cached instance lets the next acquire reuse it.
        if (acquire == statement.cachedStatement) {
            statement.lock.set(false);
        }

        if (handler.storage == null) {
            Intrinsics.throwLateinit("storage");
            throw null;
        }
        OfflinePackageMatchInfoDaoImpl matchInfoDao = (OfflinePackageMatchInfoDaoImpl) handler.storage.database.matchInfoDao();
        matchInfoDao.database.assertNotSuspendingTransaction();

        SharedSQLiteStatement statement2 = matchInfoDao.deleteAllAdapter;
        FrameworkSQLiteStatement acquire2 = statement2.acquire();
        matchInfoDao.database.beginTransaction();
        try {
            acquire2.executeUpdateDelete();
            matchInfoDao.database.setTransactionSuccessful();
        } catch (Throwable th) {
            matchInfoDao.database.endTransaction();
            statement2.release(acquire2);
            throw th;
        }
        matchInfoDao.database.endTransaction();
        if (acquire2 == statement2.cachedStatement) {
            statement2.lock.set(false);
        }

        return Unit.INSTANCE;
    }
}
