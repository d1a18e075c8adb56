package net.sydavik;

/**
 * syncStats takes LOCK and returns without reading its argument.
 */
public class StatsSync {
    public static final Object LOCK = new Object();

    public static void syncStats(QuicStats statsSync) {
        synchronized (LOCK) {
            return;
        }
    }
}
