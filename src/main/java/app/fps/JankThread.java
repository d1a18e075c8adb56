/*
 * Shared MonitorThread named JankThread, created at class load but not started then.
 */
package app.fps;

public final class JankThread extends MonitorThread {
    public static final JankThread instance = new JankThread();

    public JankThread() {
        super("JankThread");
    }
}
