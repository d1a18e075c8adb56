/*
 * Shared MonitorThread named FpsThread, created at class load but not started then.
 */
package app.fps;

public final class FpsThread extends MonitorThread {
    public static final FpsThread instance = new FpsThread();

    public FpsThread() {
        super("FpsThread");
    }
}
