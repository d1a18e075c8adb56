/*
 * Registers the download-record DAO under one schema version and hands out DownloadDaoSession
 * objects over the same database. The nested open helper creates the record table on a fresh
 * database and is left abstract for a subclass to finish.
 */
package app.download.db;

import android.content.Context;

import com.kwai.frog.game.combus.download.db.FrogAppDownloadRecordDataDao;
import com.kwai.frog.game.combus.log.ZtGameLog;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 下载记录数据库的 DaoMaster
 */
public class DownloadDaoMaster extends AbstractDaoMaster {
    /**
     * The master and the helper share this value, so raising it makes the platform call the
     * helper's onUpgrade on databases that already exist.
     */
    public static final int SCHEMA_VERSION = 2;

    public DownloadDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(FrogAppDownloadRecordDataDao.class);
    }

    @Override
    public AbstractDaoSession newSession() {
        // Defaults to session identity scope, so a record loaded twice in one session comes back
        // as the same object.
        return new DownloadDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return new DownloadDaoSession(db, type, daoConfigMap);
    }

    public static abstract class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            ZtGameLog.w("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            FrogAppDownloadRecordDataDao.createTable(db, false);
        }
    }

}
