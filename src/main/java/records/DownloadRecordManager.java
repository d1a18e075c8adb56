package records;

import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;
import com.kwai.frog.game.combus.download.db.FrogAppDownloadRecordDataDao;

import java.util.List;

import app.download.db.DownloadDbManager;
import appcontext.AppContextHolder;

/**
 * The game download records in the download database: one record per download (game, engine,
 * sub-package, preview), keyed by its download id, with its status, type, version and extra key.
 * Status values are the download manager's: 1 waiting, 2 running, 4 paused, 8 done, 16 failed.
 */
public final class DownloadRecordManager {

    private DownloadRecordManager() {
    }

    private static FrogAppDownloadRecordDataDao dao() {
        return DownloadDbManager.getInstance().getSession(AppContextHolder.getAppContext()).recordDao;
    }

    public static boolean insertRecord(FrogAppDownloadRecordData record) {
        return dao().insert(record) > 0;
    }

    public static boolean insert(FrogAppDownloadRecordData record) {
        return insertRecord(record);
    }

    public static void updateRecord(FrogAppDownloadRecordData record) {
        dao().update(record);
    }

    /**
     * The record of a download id, or null when there is none.
     */
    public static FrogAppDownloadRecordData getRecord(int downloadId) {
        return dao().queryBuilder().where(FrogAppDownloadRecordDataDao.Properties.DownloadId.eq(downloadId)).limit(1).unique();
    }

    public static FrogAppDownloadRecordData getById(int downloadId) {
        return getRecord(downloadId);
    }

    public static FrogAppDownloadRecordData getRecordByDownloadId(int downloadId) {
        return getRecord(downloadId);
    }

    public static FrogAppDownloadRecordData getRecordByDownloadingPath(String downloadingPath) {
        return dao().queryBuilder().where(FrogAppDownloadRecordDataDao.Properties.DownloadingPath.eq(downloadingPath)).limit(1).unique();
    }

    /**
     * The record of a download type (0 game, 1 engine, 2 sub-package, 3 preview) with this version
     * and extra key, or null.
     */
    public static FrogAppDownloadRecordData findRecord(int type, String version, String extra) {
        return dao().queryBuilder().where(FrogAppDownloadRecordDataDao.Properties.DownloadType.eq(type),
                FrogAppDownloadRecordDataDao.Properties.Version.eq(version),
                FrogAppDownloadRecordDataDao.Properties.Extra.eq(extra)).limit(1).unique();
    }

    public static FrogAppDownloadRecordData query(int type, String version, String extra) {
        return findRecord(type, version, extra);
    }

    public static void deleteRecord(int downloadId) {
        dao().queryBuilder().where(FrogAppDownloadRecordDataDao.Properties.DownloadId.eq(downloadId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        dao().detachAll();
    }

    public static void delete(int downloadId) {
        deleteRecord(downloadId);
    }

    public static void remove(int downloadId) {
        deleteRecord(downloadId);
    }

    public static void deleteRecords(int downloadId) {
        deleteRecord(downloadId);
    }

    public static void deleteRecords(Integer[] downloadIds) {
        dao().queryBuilder().where(FrogAppDownloadRecordDataDao.Properties.DownloadId.in((Object[]) downloadIds)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        dao().detachAll();
    }

    /**
     * Sets the status and the reason of one download; nothing happens when it has no record.
     */
    public static void updateStatus(int downloadId, int status, String reason) {
        FrogAppDownloadRecordData record = getRecord(downloadId);
        if (record == null) {
            return;
        }
        record.setDownloadStatus(status);
        record.setDetailReason(reason);
        dao().update(record);
    }

    public static void updateStatusByIds(int status, String reason, Integer[] downloadIds) {
        for (Integer downloadId : downloadIds) {
            updateStatus(downloadId, status, reason);
        }
    }

    /**
     * The download ids of the records that are waiting or running.
     */
    public static Integer[] getDownloadingIds() {
        List<FrogAppDownloadRecordData> list = dao().queryBuilder()
                .where(FrogAppDownloadRecordDataDao.Properties.DownloadStatus.in(1, 2)).list();
        Integer[] ids = new Integer[list.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = list.get(i).getDownloadId();
        }
        return ids;
    }

    public static List<FrogAppDownloadRecordData> getPausedRecords() {
        return dao().queryBuilder().where(FrogAppDownloadRecordDataDao.Properties.DownloadStatus.eq(4)).list();
    }
}
