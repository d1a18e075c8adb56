/*
 * Exposes an enabled flag plus key, path and suffix strings.
 */
package app.storage2;

public interface CacheConfig {
    boolean isEnabled();

    String getKey();

    String getPath();

    String getSuffix();
}
