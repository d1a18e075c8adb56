/*
 * Loads every stored offline-package match record from the database into the handler's in-memory
 * matchInfoMap, keyed by hyId. Rows are read into a list first and are only published to the map
 * after the cursor is closed. A later row with the same hyId replaces an earlier one.
 */
package app.offline;

import android.database.Cursor;

import app.connection.Intrinsics;
import app.offline.db.OfflinePackage;
import app.offline.db.OfflinePackageMatchInfoDaoImpl;
import kotlin.Unit;
import room.RoomSQLiteQuery;
import storage.util.ColumnIndexUtil;
import storage.util.DBUtil;
import store.OfflineStorage;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MatchInfoLoader implements Callable<Unit> {
    public final OfflinePackageHandler manager;

    public MatchInfoLoader(OfflinePackageHandler offlinePackageHandler) {
        this.manager = offlinePackageHandler;
    }

    @Override
    public Unit call() {
        OfflineStorage storage = this.manager.storage;
        // If storage was never assigned, throwLateinit reports it; if that call returns, `throw
        // null` raises a NullPointerException, so the code below never runs with a null storage.
        if (storage == null) {
            Intrinsics.throwLateinit("storage");
            throw null;
        }
        OfflinePackageMatchInfoDaoImpl dao = (OfflinePackageMatchInfoDaoImpl) storage.database.matchInfoDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from yoda_offline_package_match_info", 0);
        // Room refuses to run this blocking query inside a suspending transaction, so it checks
        // this before querying.
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList<OfflinePackage> matchInfoList;
        try {
            // Column positions are looked up once, before the loop. Each lookup throws if the
            // table lacks that column, which aborts the whole load before any row is read.
            int versionIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "version");
            int sizeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "size");
            int loadTypeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "loadType");
            int packageTypeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "packageType");
            int installModeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "installMode");
            int fileCountIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "fileCount");
            int contentJsonIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "contentJson");
            int domainFileJsonIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "domainFileJson");
            int isImportantIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "isImportant");
            int hyIdIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "hyId");
            // getCount sizes the list up front. An empty table yields an empty list, and the
            // method still returns Unit normally.
            matchInfoList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                OfflinePackage matchInfo = new OfflinePackage(cursor.getString(hyIdIndex));
                matchInfo.version = cursor.getInt(versionIndex);
                matchInfo.size = cursor.getLong(sizeIndex);
                matchInfo.loadType = cursor.getInt(loadTypeIndex);
                matchInfo.packageType = cursor.getInt(packageTypeIndex);
                matchInfo.installMode = cursor.getInt(installModeIndex);
                matchInfo.fileCount = cursor.getLong(fileCountIndex);
                matchInfo.fileInfoMap = dao.contentConverter.fromJson(cursor.getString(contentJsonIndex));
                matchInfo.domainFileMap = dao.stringMapConverter.fromJson(cursor.getString(domainFileJsonIndex));
                // The flag is stored as an integer: 0 means false and any other value means true.
                // For example, 1 gives true.
                matchInfo.isImportant = cursor.getInt(isImportantIndex) != 0;
                matchInfoList.add(matchInfo);
            }
        } finally {
            cursor.close();
            query.release();
        }
        for (OfflinePackage it : matchInfoList) {
            this.manager.matchInfoMap.put(it.hyId, it);
        }
        return Unit.INSTANCE;
    }
}
