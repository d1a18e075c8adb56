/*
 * Process-wide singleton registry that links each game id to its launcher, engine, bridge
 * interceptors and component class names, and also holds host-supplied services and settings.
 * Launchers fill the per-game maps through the register and set methods, and readers look entries
 * up by id, with null or empty ids yielding null. release() schedules the removal of every
 * per-game entry 5 seconds later, and skips it if the game is still being played when the task
 * runs. The maps are plain HashMaps, so access from several threads relies on callers; the
 * per-game lists are CopyOnWriteArrayLists.
 */
package com.kwai.frog.game;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.service.IFrogDownloadService;
import com.kwai.frog.game.service.IFrogGameRecovery;
import com.kwai.frog.game.service.IFrogKSwitcherService;
import com.kwai.frog.game.service.IFrogNetWorkService;
import com.kwai.frog.game.service.IFrogPermissionRequestProxy;
import com.kwai.frog.game.service.IFrogSoLoaderProxy;
import com.kwai.frog.game.service.IFrogStatisticsService;
import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameBridgeInterceptor;
import com.kwai.frog.game.ztminigame.data.FrogLoginData;
import com.velbeno.utility.Handlers;
import com.velbeno.utility.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KSFrogGameLaunchManager {
    private IFrogKSwitcherService mIFrogKSwitcherService;
    /**
     * Volatile and read and written through synchronized accessors, so a login set on one thread
     * is seen by readers on others.
     */
    private volatile FrogLoginData mFrogLoginData;
    /**
     * Public and mutable: each list is created lazily by registerBridgeInterceptor, and callers
     * may clear it in place.
     */
    public final HashMap<String, List<ZtGameBridgeInterceptor>> mBridgetInterceptorMap = new HashMap<>();
    /**
     * Holds class names, not classes; KSFrogGameLauncher fills it with Class.getName() values.
     */
    public final HashMap<String, List<String>> mMapComponents = new HashMap<>();
    private String mInterceptorName;

    public final HashMap<String, KSFrogGameLauncher> mMapLauncher = new HashMap<>();
    public final HashMap<String, IGameEngine> mMapGameEngine = new HashMap<>();
    private Class<? extends IFrogGameRecovery> mFrogGameRecovery;
    private Class<? extends IFrogSoLoaderProxy> mFrogSoLoaderProxyClass;
    private IFrogNetWorkService mNetWorkService;
    private IFrogDownloadService mIFrogDownloadService;
    private IFrogStatisticsService mStatisticsService;
    private Class<? extends IFrogPermissionRequestProxy> mPermissionRequestProxy;
    /**
     * Stays 0 until setIntervalPointPerformance is called.
     */
    private int intervalPointPerformance;

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and the JVM's
     * class initialisation makes that creation happen once.
     */
    public static class InstanceHolder {
        public static final KSFrogGameLaunchManager INSTANCE = new KSFrogGameLaunchManager();
    }

    public static KSFrogGameLaunchManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private KSFrogGameLaunchManager() {
        // Starts as EMPTY rather than null; the setter can still store null, which is why the
        // getter falls back to EMPTY.
        mIFrogKSwitcherService = IFrogKSwitcherService.EMPTY;
    }

    public Class<? extends IFrogGameRecovery> getFrogGameRecovery() {
        return mFrogGameRecovery;
    }

    public synchronized FrogLoginData getFrogLoginData() {
        return mFrogLoginData;
    }

    public Class<? extends IFrogSoLoaderProxy> getFrogSoLoaderProxyClass() {
        return mFrogSoLoaderProxyClass;
    }

    public IFrogDownloadService getIFrogDownloadService() {
        return mIFrogDownloadService;
    }

    public IFrogKSwitcherService getIFrogKSwitcherService() {
        return mIFrogKSwitcherService == null ? IFrogKSwitcherService.EMPTY : mIFrogKSwitcherService;
    }

    public int getIntervalPointPerformance() {
        return intervalPointPerformance;
    }

    public HashMap<String, IGameEngine> getMapGameEngine() {
        return mMapGameEngine;
    }

    public String getNetInterceptorName() {
        return mInterceptorName;
    }

    public IFrogNetWorkService getNetWorkService() {
        return mNetWorkService;
    }

    public IFrogStatisticsService getStatisticsService() {
        return mStatisticsService;
    }

    /**
     * Unlike the other per-game getters it does not check for an empty id, and it returns the live
     * list, which KSFrogGameLauncher clears before it re-registers entries.
     */
    public List<String> getComponents(String gameId) {
        return mMapComponents.get(gameId);
    }

    public void setFrogGameRecovery(Class<? extends IFrogGameRecovery> mFrogGameRecovery) {
        this.mFrogGameRecovery = mFrogGameRecovery;
    }

    public synchronized void setFrogLoginData(FrogLoginData frogLoginData) {
        mFrogLoginData = frogLoginData;
    }

    public void setFrogSoLoaderProxyClass(Class<? extends IFrogSoLoaderProxy> frogSoLoaderProxyClass) {
        this.mFrogSoLoaderProxyClass = frogSoLoaderProxyClass;
    }

    public void setIFrogDownloadService(IFrogDownloadService IFrogDownloadService) {
        this.mIFrogDownloadService = IFrogDownloadService;
    }

    public void setIFrogKSwitcherService(IFrogKSwitcherService KogKSwitcherService) {
        this.mIFrogKSwitcherService = KogKSwitcherService;
    }

    public void setIntervalPointPerformance(int intervalPointPerformance) {
        this.intervalPointPerformance = intervalPointPerformance;
    }

    public void setNetInterceptorName(String netInterceptorName) {
        this.mInterceptorName = netInterceptorName;
    }

    public void setNetWorkService(IFrogNetWorkService netWorkService) {
        this.mNetWorkService = netWorkService;
    }

    public void setStatisticsService(IFrogStatisticsService statisticsService) {
        this.mStatisticsService = statisticsService;
    }

    public KSFrogGameLauncher getFrogGameLauncher(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return null;
        }
        return mMapLauncher.get(gameId);
    }

    public IGameEngine getGameEngine(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return null;
        }
        return mMapGameEngine.get(gameId);
    }

    public List<ZtGameBridgeInterceptor> getMapBridgeInterceptor(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return null;
        }
        return mBridgetInterceptorMap.get(gameId);
    }

    /**
     * Cleanup is deferred and re-checked when it runs: if the game is relaunched within the 5
     * seconds and is in play, nothing is removed.
     */
    public void release(String gameId) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (KSFrogSDK.isInGaming(gameId)) {
                    return;
                }
                List<ZtGameBridgeInterceptor> groups = mBridgetInterceptorMap.get(gameId);
                if (groups != null) {
                    ZtGameLog.d("KSFrogGameLaunchManager", "release:  clear Bridge");
                    // Each list is cleared before its map entry is removed, so code still holding
                    // a reference to the list sees it empty rather than stale.
                    groups.clear();
                }
                mBridgetInterceptorMap.remove(gameId);

                mMapGameEngine.remove(gameId);

                List<String> componentList = mMapComponents.get(gameId);
                if (componentList != null) {
                    ZtGameLog.d("KSFrogGameLaunchManager", "release:  clear componentLists");
                    componentList.clear();
                }
                mMapComponents.remove(gameId);

                mMapLauncher.remove(gameId);

            }
        };
        // 5000L is in milliseconds; the task runs on whatever thread Handlers.HANDLER serves.
        Handlers.HANDLER.postDelayed(r, 5000L);
    }

    /**
     * Null or empty ids and null engines are ignored; a second engine for the same id replaces the
     * first.
     */
    public void setGameEngine(String gameId, IGameEngine gameEngine) {
        if (TextUtils.isEmpty(gameId) || gameEngine == null) {
            return;
        }
        mMapGameEngine.put(gameId, gameEngine);
    }

    public void setLauncher(String gameId, KSFrogGameLauncher launcher) {
        if (TextUtils.isEmpty(gameId) || launcher == null) {
            return;
        }
        mMapLauncher.put(gameId, launcher);
    }

    /**
     * Duplicates are dropped by equals via contains; for example, registering the same interceptor
     * twice leaves one entry, and the list keeps registration order.
     */
    public void registerBridgeInterceptor(String gameId, ZtGameBridgeInterceptor bridgeInterceptor) {
        if (TextUtils.isEmpty(gameId) || bridgeInterceptor == null) {
            return;
        }
        List<ZtGameBridgeInterceptor> groups = mBridgetInterceptorMap.get(gameId);
        if (groups == null) {
            groups = new CopyOnWriteArrayList<>();
            mBridgetInterceptorMap.put(gameId, groups);
        }
        if (!groups.contains(bridgeInterceptor)) {
            ZtGameLog.d("KSFrogGameLaunchManager", "registerBridgeInterceptor: "+ bridgeInterceptor);
            groups.add(bridgeInterceptor);
        }
    }

    /**
     * Same lazy-list and de-duplication rules as registerBridgeInterceptor, with a null component
     * ignored.
     */
    public void registerComponents(String gameId, String component) {
        if (TextUtils.isEmpty(gameId) || component == null) {
            return;
        }
        List<String> components = mMapComponents.get(gameId);
        if (components == null) {
            components = new CopyOnWriteArrayList<>();
            mMapComponents.put(gameId, components);
        }
        if (!components.contains(component)) {
            ZtGameLog.d("KSFrogGameLaunchManager", "registerComponents: "+ component);
            components.add(component);
        }
    }
}
