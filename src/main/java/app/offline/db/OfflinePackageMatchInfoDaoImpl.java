/*
 * Room-style data access object for the yoda_offline_package_match_info table. It holds three
 * prepared statements built on the same RoomDatabase: an upsert of a whole OfflinePackage, a
 * delete by hyId and a delete of every row. The insert adapter turns each package into ten bound
 * parameters and serializes both maps to JSON text, so the SQL column list and the bind indexes
 * must stay in step.
 */
package app.offline.db;

import app.hybrid.ResponseInfo;

import com.kwai.yoda.util.GsonHelper;
import com.kwai.yoda.util.ManifestContentConverter;
import com.kwai.yoda.util.StringMapConverter;

import room.EntityInsertionAdapter;
import room.RoomDatabase;
import room.SharedSQLiteStatement;
import sqlite.FrameworkSQLiteStatement;

import java.util.Map;

public final class OfflinePackageMatchInfoDaoImpl implements OfflinePackageMatchInfoDao {
    public final EntityInsertionAdapter<OfflinePackage> insertAdapter;
    public final SharedSQLiteStatement deleteByHyIdAdapter;
    public final SharedSQLiteStatement deleteAllAdapter;
    public final ManifestContentConverter contentConverter = new ManifestContentConverter();
    public final StringMapConverter stringMapConverter = new StringMapConverter();
    public final RoomDatabase database;

    public OfflinePackageMatchInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<OfflinePackage>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes an insert that clashes on a unique key overwrite the
                // earlier row instead of failing; hyId is listed last, matching bind index 10.
                return "INSERT OR REPLACE INTO `yoda_offline_package_match_info` (`version`,`size`,`loadType`,`packageType`,`installMode`,`fileCount`,`contentJson`,`domainFileJson`,`isImportant`,`hyId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(FrameworkSQLiteStatement statement, OfflinePackage entity) {
                // Indexes are 1-based and follow the column order of the query above; int fields
                // are widened to long because SQLite binds integers through bindLong.
                statement.delegate.bindLong(1, (long) entity.version);
                statement.delegate.bindLong(2, entity.size);
                statement.delegate.bindLong(3, (long) entity.loadType);
                statement.delegate.bindLong(4, (long) entity.packageType);
                statement.delegate.bindLong(5, (long) entity.installMode);
                statement.delegate.bindLong(6, entity.fileCount);
                // an empty or unserializable file map is stored as an empty string
                Map<String, ResponseInfo> fileInfoMap = entity.fileInfoMap;
                String str;
                // A null map takes the same path as an empty one, so readers of contentJson cannot
                // tell a null, empty or failed map apart.
                if (fileInfoMap != null && !fileInfoMap.isEmpty()) {
                    try {
                        str = GsonHelper.toJson(fileInfoMap);
                    } catch (Throwable e) {
                        str = "";
                    }
                } else {
                    str = "";
                }
                statement.delegate.bindString(7, str);
                String domainFileMapJson = stringMapConverter.mapToString(entity.domainFileMap);
                statement.delegate.bindString(8, domainFileMapJson);
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                statement.delegate.bindLong(9, (long) (entity.isImportant ? 1 : 0));
                String hyId = entity.hyId;
                // A null hyId is bound as SQL NULL, so bindString is never called with null.
                if (hyId == null) {
                    statement.delegate.bindNull(10);
                    return;
                }
                statement.delegate.bindString(10, hyId);
            }
        };
        this.deleteByHyIdAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The single placeholder takes the hyId whose row is removed.
                return "delete from yoda_offline_package_match_info where hyId = ?";
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from yoda_offline_package_match_info";
            }
        };
    }
}
