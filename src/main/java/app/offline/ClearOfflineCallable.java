package app.offline;

import app.connection.Intrinsics;
import kotlin.Unit;
import app.offline.db.OfflinePackageMatchInfoDaoImpl;
import app.offline.db.OfflinePackageRequestInfoDaoImpl;
import env.AppEnvInfo;
import room.k_2;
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
        File rootDir = new File(AppEnvInfo.INSTANCE.getContext().getFilesDir(), "yoda_offline_package");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        // The directory is created just above, so this call always gets an existing directory.
        androidx.navigation.fragment.b_2.deleteRecursively(rootDir);

        OfflinePackageHandler handler = this.handler;
        handler.requestInfoMap.clear();
        handler.matchInfoMap.clear();

        // storage is lateinit, so reaching here before it is set throws instead of continuing.
        LoadingRepository repository = handler.storage;
        if (repository == null) {
            Intrinsics.throwLateinit("storage");
            throw null;
        }
        OfflinePackageRequestInfoDaoImpl requestInfoDao = (OfflinePackageRequestInfoDaoImpl) repository.database.requestDatabase.requestInfoDao();
        requestInfoDao.database.assertNotSuspendingTransaction();

        k_2 statement = requestInfoDao.deleteAllAdapter;
        FrameworkSQLiteStatement acquire = statement.a();
        // Each delete runs in its own transaction. On failure, the transaction ends, the statement
        // is released and the error is rethrown, so the match-info table is left untouched.
        requestInfoDao.database.c();
        try {
            acquire.a();
            requestInfoDao.database.l();
        } catch (Throwable th) {
            requestInfoDao.database.g();
            statement.release(acquire);
            throw th;
        }
        requestInfoDao.database.g();
        if (acquire == statement.c) {
            statement.a_10.set(false);
        }

        if (handler.storage == null) {
            Intrinsics.throwLateinit("storage");
            throw null;
        }
        OfflinePackageMatchInfoDaoImpl matchInfoDao = (OfflinePackageMatchInfoDaoImpl) handler.storage.database.matchInfoDao();
        matchInfoDao.database.assertNotSuspendingTransaction();

        k_2 statement2 = matchInfoDao.deleteAllAdapter;
        FrameworkSQLiteStatement acquire2 = statement2.a();
        matchInfoDao.database.c();
        try {
            acquire2.a();
            matchInfoDao.database.l();
        } catch (Throwable th) {
            matchInfoDao.database.g();
            statement2.release(acquire2);
            throw th;
        }
        matchInfoDao.database.g();
        if (acquire2 == statement2.c) {
            statement2.a_10.set(false);
        }

        return Unit.INSTANCE;
    }
}
