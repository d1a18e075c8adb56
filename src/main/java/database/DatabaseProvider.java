/*
 * Caches one instance of each web container database in static fields, tied to the context that
 * AppEnvInfo reports. Each getter first lets checkContext drop the cache when that context has
 * changed, then makes the database if it is missing.
 */
package database;

import android.content.Context;

import env.AppEnvInfo;
import loadingdb.LoadingConfigDatabase;
import loadingdb.LoadingResDatabase;

/**
 * The web container's databases, each made on first use and shared by every provider of the same
 * application context.
 */
public final class DatabaseProvider {
    private static Context sContext;
    private static LoadingConfigDatabase sConfigDatabase;
    private static LoadingResDatabase sResDatabase;
    private static OfflinePackageDatabase sOfflineDatabase;

    /** The offline package database (its request infos and match infos). */
    public final OfflinePackageDatabase requestDatabase = getOfflineDatabase();

    /** Drops the databases of another application context. */
    private static void checkContext() {
        Context context = AppEnvInfo.INSTANCE.getContext();
        // Contexts are compared by reference. Every caller holds the DatabaseProvider class lock,
        // so a reset and a rebuild cannot interleave.
        if (context != sContext) {
            sContext = context;
            sConfigDatabase = null;
            sResDatabase = null;
            sOfflineDatabase = null;
        }
    }

    /**
     * Being static synchronized, this locks the same class object as the synchronized blocks in
     * the getters below.
     */
    public static synchronized OfflinePackageDatabase getOfflineDatabase() {
        checkContext();
        if (sOfflineDatabase == null) {
            sOfflineDatabase = new OfflinePackageDatabase();
        }
        return sOfflineDatabase;
    }

    public LoadingConfigDatabase getConfigDatabase() {
        synchronized (DatabaseProvider.class) {
            checkContext();
            if (sConfigDatabase == null) {
                sConfigDatabase = new LoadingConfigDatabase();
            }
            return sConfigDatabase;
        }
    }

    public LoadingResDatabase getResDatabase() {
        synchronized (DatabaseProvider.class) {
            checkContext();
            if (sResDatabase == null) {
                sResDatabase = new LoadingResDatabase();
            }
            return sResDatabase;
        }
    }

    /**
     * This goes through requestDatabase, which was fixed when this provider was made, so it keeps
     * the old database even after a context change resets the static one.
     */
    public app.offline.db.OfflinePackageMatchInfoDao matchInfoDao() {
        return requestDatabase.matchInfoDao();
    }
}
