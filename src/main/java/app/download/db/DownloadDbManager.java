/*
 * Opens the download database lazily, once, and keeps one DAO session for the whole process behind
 * a singleton.
 */
package app.download.db;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * 下载数据库管理
 */
public class DownloadDbManager {

    private static final String downloadDBName = "kwai_game_app_download_db";
    public volatile DownloadDaoSession session;
    public static volatile DownloadDbManager instance;

    /**
     * Double-checked locking on the volatile field creates at most one instance.
     */
    public static final DownloadDbManager getInstance() {
        if (instance == null) {
            synchronized(DownloadDbManager.class) {
                if (instance == null) {
                    instance = new DownloadDbManager();
                }
            }
        }

        return instance;
    }

    /**
     * Only the first call's context is used to open the database; later calls return the cached
     * session and ignore their argument.
     */
    public DownloadDaoSession getSession(Context context) {
        if (session == null) {
            synchronized (downloadDBName) {
                if (session == null) {
                    DownloadDbOpenHelper openHelper = new DownloadDbOpenHelper(context, downloadDBName);
                    Database db = openHelper.getWritableDb();
                    DownloadDaoMaster daoMaster = new DownloadDaoMaster(db);
                    session = (DownloadDaoSession) daoMaster.newSession();
                }
            }
        }
        return session;
    }
}
