/*
 * Holds one shared PageCache, created when this class is initialized.
 */
package app.cache;

public class CacheHolder {
    public static PageCache cache = new PageCache();
}
