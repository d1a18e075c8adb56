/*
 * Marker interface implemented by PreloadFileDaoImpl; it declares no methods.
 */
package yoda;

public interface PreloadFileDao {
}
