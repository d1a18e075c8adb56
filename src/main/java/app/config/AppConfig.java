package app.config;

/**
 * The app's host configuration; ensureLoaded marks it ready before it is handed out.
 */
public class AppConfig implements idc.IdcSpeedListener, config.GsonProvider {
    private volatile boolean mLoaded;
    /** The api hosts in order of use, each with where it came from ("cloud", "backup"). */
    private final java.util.Map<String, String> mHosts = new java.util.LinkedHashMap<>();
    private volatile long mUpdateTime;
    private volatile hostpolicy.HostPredicate mHostPredicate;

    /** The IDC types whose speed test has finished since the config was loaded. */
    public final java.util.Set<String> mTestedIdcTypes = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());

    public synchronized void ensureLoaded() {
        mLoaded = true;
    }

    /** Puts host first, replacing the hosts there were. */
    public synchronized void updateHost(String host, String source) {
        mHosts.clear();
        mHosts.put(host, source);
        mUpdateTime = System.currentTimeMillis();
    }

    public synchronized void addHost(String host, String source) {
        mHosts.put(host, source);
        mUpdateTime = System.currentTimeMillis();
    }

    public synchronized Iterable<String> getHosts() {
        return new java.util.ArrayList<>(mHosts.keySet());
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    /** Hosts are kept a day after they were set. */
    public long getExpireTime() {
        return mUpdateTime == 0 ? 0L : mUpdateTime + 24 * 60 * 60 * 1000L;
    }

    public hostpolicy.HostPredicate getHostPredicate() {
        return mHostPredicate;
    }

    public void setHostPredicate(hostpolicy.HostPredicate predicate) {
        mHostPredicate = predicate;
    }

    @Override
    public com.google.gson.Gson getGson() {
        return com.velbeno.gifshow.Gsons.defaultGson;
    }

    @Override
    public void onResult(String type) {
        mTestedIdcTypes.add(type);
    }
}
