/*
 * Keeps process-wide string entries in a static ConfigMap, named string providers and a cached
 * heap limit, all reached through static methods. The static initializer seeds a commit entry,
 * calls AutoLogHelper.register and registers the over-limit bitmap provider before any method
 * runs.
 */
package app.runtime;

import bitmapmonitor.OverLimitBitmapProvider;

import com.velbeno.gifshow.autolog.AutoLogHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import fileutil.FileDeleter;

public class IpcLogSink {
    public static class ConfigMap {
        public Map<String, String> entries;

        public ConfigMap() {
            super();
            this.entries = new ConcurrentHashMap<>();
        }
    }

    public interface Provider<T> {
        T get();
    }

    /**
     * The value -1 means not yet computed; getHeapLimit replaces it with the maximum heap in MiB.
     */
    public static long cachedHeapLimit = -1;
    public static final ConfigMap configMap = new ConfigMap();
    public static final Map<String, IpcLogSink.Provider<String>> providers = new HashMap<>();

    static {
        IpcLogSink.configMap.entries.put("gitCommit", "f4aac93d0aa");
        AutoLogHelper.register();
        IpcLogSink.registerProvider("overLimitBitmap", OverLimitBitmapProvider.INSTANCE);
    }

    public IpcLogSink() {
        super();
    }

    public static long getHeapLimit() {
        if (IpcLogSink.cachedHeapLimit != -1) {
        } else {
            // Integer division truncates: a maxMemory of 536870912 bytes gives 512, and 600000000
            // bytes gives 572.
            IpcLogSink.cachedHeapLimit = Runtime.getRuntime().maxMemory() / 1024 / 1024;
            IpcLogSink.configMap.entries.put("heapLimit", String.valueOf(IpcLogSink.cachedHeapLimit));
        }

        return IpcLogSink.cachedHeapLimit;
    }

    public static synchronized void putConfig(String key, String value) {
        // entries is a ConcurrentHashMap, so a null key or value throws NullPointerException.
        IpcLogSink.configMap.entries.put(key, value);
    }

    /** The native catchers' form of putConfig. */
    public static void log(String key, String value) {
        putConfig(key, value);
    }

    /**
     * The check and the insert run under the same class lock as putConfig, so this returns true
     * only for the caller that actually added key; an existing value is kept.
     */
    public static synchronized boolean putConfigIfAbsent(String key, String value) {
        boolean added;
        if (!IpcLogSink.configMap.entries.containsKey(key)) {
            IpcLogSink.configMap.entries.put(key, value);
            added = true;
        } else {
            added = false;
        }

        return added;
    }

    public static synchronized void putRuntimeValue(String key, Object value) {
        if (value == null) {
            FileDeleter.values.remove(key);
        } else {
            FileDeleter.put(key, value);
        }
    }

    public static synchronized void registerProvider(String key, IpcLogSink.Provider<String> provider) {
        // A repeated key replaces the earlier provider; providers is a plain HashMap, guarded only
        // by this class lock.
        IpcLogSink.providers.put(key, provider);
    }
}
