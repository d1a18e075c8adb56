/*
 * Holds two delete statements for the request-info table, built on one database object: one
 * removes the rows with a given hyId, the other removes every row. Each anonymous subclass
 * supplies its SQL through b().
 */
package app.offline.db;

import room.g_2;
import room.k_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OfflinePackageRequestInfoDaoImpl implements OfflinePackageRequestInfoDao {
    public final k_2 deleteByHyIdAdapter;
    public final k_2 deleteAllAdapter;
    public final g_2 database;

    public OfflinePackageRequestInfoDaoImpl(g_2 database) {
        this.database = database;
        new AtomicBoolean(false);

        this.deleteByHyIdAdapter = new k_2(database) {
            @Override
            public String b() {
                return "delete from yoda_offline_package_request_info where hyId = ?";
            }
        };

        this.deleteAllAdapter = new k_2(database) {
            @Override
            public String b() {
                return "delete from yoda_offline_package_request_info";
            }
        };
    }
}
