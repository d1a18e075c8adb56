package app.config;

/**
 * The app's host configuration; ensureLoaded marks it ready before it is handed out.
 */
public class AppConfig implements idc.IdcSpeedListener {
    private volatile boolean mLoaded;

    /** The IDC types whose speed test has finished since the config was loaded. */
    public final java.util.Set<String> mTestedIdcTypes = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());

    public synchronized void ensureLoaded() {
        mLoaded = true;
    }

    @Override
    public void onResult(String type) {
        mTestedIdcTypes.add(type);
    }
}
