package database;

import app.offline.db.OfflinePackageMatchInfoDao;
import app.offline.db.OfflinePackageMatchInfoDaoImpl;
import app.offline.db.OfflinePackageRequestInfoDao;
import app.offline.db.OfflinePackageRequestInfoDaoImpl;
import env.AppEnvInfo;
import room.RoomDatabase;

/**
 * The web container's offline package tables: the match infos (what a package serves) and the
 * request infos (what the server offered), each behind its DAO.
 */
public final class OfflinePackageDatabase {
    public final RoomDatabase database;
    private final OfflinePackageMatchInfoDao mMatchInfoDao;
    private final OfflinePackageRequestInfoDao mRequestInfoDao;

    public OfflinePackageDatabase() {
        database = new RoomDatabase(AppEnvInfo.INSTANCE.getContext(), "yoda_offline_package.db", 1, false,
                "CREATE TABLE IF NOT EXISTS `yoda_offline_package_match_info` (`version` INTEGER NOT NULL, `size` INTEGER NOT NULL, `loadType` INTEGER NOT NULL, `packageType` INTEGER NOT NULL, `installMode` INTEGER NOT NULL, `fileCount` INTEGER NOT NULL, `contentJson` TEXT, `domainFileJson` TEXT, `isImportant` INTEGER NOT NULL, `hyId` TEXT NOT NULL, PRIMARY KEY(`hyId`))",
                "CREATE TABLE IF NOT EXISTS `yoda_offline_package_request_info` (`hyId` TEXT NOT NULL, PRIMARY KEY(`hyId`))");
        mMatchInfoDao = new OfflinePackageMatchInfoDaoImpl(database);
        mRequestInfoDao = new OfflinePackageRequestInfoDaoImpl(database);
    }

    public OfflinePackageMatchInfoDao matchInfoDao() {
        return mMatchInfoDao;
    }

    public OfflinePackageRequestInfoDao requestInfoDao() {
        return mRequestInfoDao;
    }
}
