/*
 * Stores per-game disable info in a map keyed by game id, inside a single instance that
 * Companion.getInstance creates lazily. SYNCHRONIZED mode builds only one instance even when first
 * access is concurrent, but the HashMap itself has no locking. addGameInfo ignores a null id or
 * null info, so lookups for those games return null.
 */
package com.kwai.frog.game.ztminigame.cache;

import com.kwai.frog.game.ztminigame.data.FrogGameDisableInfo;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FrogDisableInfoCache {

    private HashMap<String, FrogGameDisableInfo> mDisableInfoCache = new HashMap<>();

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Created on the first getValue call; later calls return the same instance.
     */
    public static final Lazy<FrogDisableInfoCache> instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, FrogDisableInfoCache::newInstance);

    private FrogDisableInfoCache() {
    }

    private static final FrogDisableInfoCache newInstance() {
        return new FrogDisableInfoCache();
    }

    public final FrogGameDisableInfo getGameDisableInfo(String gameId) {
        return mDisableInfoCache.get(gameId);
    }

    public final void addGameInfo(String gameId, FrogGameDisableInfo disableInfo) {
        // A later call with the same id overwrites the earlier info.
        if (!(disableInfo == null || gameId == null)) {
            mDisableInfoCache.put(gameId, disableInfo);
        }
    }


    public static final class Companion {
        private Companion() {
        }


        public final FrogDisableInfoCache getInstance() {
            return FrogDisableInfoCache.instance$delegate.getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
