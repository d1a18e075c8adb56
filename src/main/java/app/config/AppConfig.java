package app.config;

/**
 * The app's host configuration; ensureLoaded marks it ready before it is handed out.
 */
public class AppConfig {
    private volatile boolean mLoaded;

    public synchronized void ensureLoaded() {
        mLoaded = true;
    }
}
