package com.kwai.yoda;

import app.evvetra.EvveTraHandler;

import android.content.Context;

import com.velbeno.utility.AppContextHolder;

import app.offline.OfflinePackageHandler;
import app.offlinecache.OfflineResourceManager;
import app.yoda.loading.LoadingRepository;

import com.kwai.yoda.api.YodaApi;

import java.io.File;

/**
 * The web container's entry point: one instance, started once with its {@link YodaInitConfig};
 * keeps when offline package info was last asked for and clears its disk caches when space runs
 * low.
 */
public class Yoda {
    private static final Yoda sInstance = new Yoda();
    /** The container's cache folders under the app's files dir. */
    private static final String[] CACHE_DIRS = {"loadingCache", "yoda_offline_package", "yoda_preload_file",
            "yoda_web_cache"};

    private volatile YodaInitConfig mConfig;
    private volatile long mLastRequestTimestamp;
    private final InitSDKInfo mInitSDKInfo = new InitSDKInfo();
    private volatile OfflinePackageHandler mOfflinePackageHandler;
    private final YodaApi mYodaApi = new YodaApi();
    private final EvveTraHandler mEvveTraHandler = new EvveTraHandler();
    private LoadingRepository mYodaStorage;
    private Context mYodaStorageContext;

    public static Yoda get() {
        return sInstance;
    }

    public synchronized void init(YodaInitConfig config) {
        if (mConfig == null) {
            mConfig = config;
            mInitSDKInfo.initTime = System.currentTimeMillis();
            OfflineResourceManager.INSTANCE.init();
            mOfflinePackageHandler = new OfflinePackageHandler(config);
        }
    }

    /** Where the pages' bridge calls are looked up beyond a web view's own functions. */
    public EvveTraHandler getEvveTraHandler() {
        return mEvveTraHandler;
    }

    /** The offline packages of the container, once it is started. */
    public OfflinePackageHandler getOfflinePackageHandler() {
        return mOfflinePackageHandler;
    }

    public boolean hasInit() {
        return mConfig != null;
    }

    public YodaInitConfig getConfig() {
        return mConfig;
    }

    public InitSDKInfo getInitSDKInfo() {
        return mInitSDKInfo;
    }

    /** The container's debug tools are on in a debug build. */
    public boolean isDebugToolEnable() {
        return env.AppEnvInfo.isDebug;
    }

    public long getLastRequestTimestamp() {
        return mLastRequestTimestamp;
    }


    /** The container's API on the app's backend. */
    public YodaApi getYodaApi() {
        return mYodaApi;
    }

    /** The container's storage (its databases), made for the current application context. */
    public synchronized LoadingRepository getYodaStorage() {
        Context context = AppContextHolder.appContext;
        if (mYodaStorage == null || mYodaStorageContext != context) {
            mYodaStorage = new LoadingRepository();
            mYodaStorageContext = context;
        }
        return mYodaStorage;
    }

    /** Deletes the container's disk caches (pages load from the network again afterwards). */
    public void clearOnLowDiskMode() {
        Context context = AppContextHolder.appContext;
        if (context == null) {
            return;
        }
        for (String name : CACHE_DIRS) {
            deleteTree(new File(context.getFilesDir(), name));
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** When the container started and when its first offline package request came back. */
    public static class InitSDKInfo {
        public long initTime;
        public Long firstOfflineRequestSuccessTime;
    }
}
