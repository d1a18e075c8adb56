/*
 * Marker interface implemented by BizInfoDaoImpl; it declares no methods.
 */
package yoda;

public interface BizInfoDao {
}
