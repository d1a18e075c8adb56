/*
 * Data access object for the yoda_offline_package_request_info table. It holds two reusable delete
 * statements on one RoomDatabase: one removes the row for a given hyId and the other clears the
 * whole table.
 */
package app.offline.db;

import room.RoomDatabase;
import room.SharedSQLiteStatement;

public final class OfflinePackageRequestInfoDaoImpl implements OfflinePackageRequestInfoDao {
    public final SharedSQLiteStatement deleteByHyIdAdapter;
    public final SharedSQLiteStatement deleteAllAdapter;
    public final RoomDatabase database;

    public OfflinePackageRequestInfoDaoImpl(RoomDatabase database) {
        this.database = database;

        this.deleteByHyIdAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The placeholder takes the hyId of the request to remove.
                return "delete from yoda_offline_package_request_info where hyId = ?";
            }
        };

        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from yoda_offline_package_request_info";
            }
        };
    }
}
