/*
 * Empty interface implemented by OfflinePackageRequestInfoDaoImpl; it declares no methods.
 */
package app.offline.db;

public interface OfflinePackageRequestInfoDao {
}
