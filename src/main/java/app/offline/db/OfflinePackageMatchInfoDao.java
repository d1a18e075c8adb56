/*
 * Empty interface, implemented by OfflinePackageMatchInfoDaoImpl; it declares no methods.
 */
package app.offline.db;

public interface OfflinePackageMatchInfoDao {
}
