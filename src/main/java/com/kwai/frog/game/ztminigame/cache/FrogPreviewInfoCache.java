/*
 * Holds preview game info and its matching engine info in two maps keyed by game id, inside a
 * single instance that Companion.getINSTANCE builds lazily under SYNCHRONIZED mode. addGameInfo
 * writes the game record and, when one is given, the engine record under the same id. getGameInfo
 * and getEngineInfo read those records back. Neither HashMap has locking of its own.
 */
package com.kwai.frog.game.ztminigame.cache;

import com.kwai.frog.game.ztminigame.data.BraleRaInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.velbeno.utility.TextUtils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.TypeIntrinsics;

public final class FrogPreviewInfoCache {

    private HashMap<String, FrogGameInfo> mPreviewGameInfoCache = new HashMap<>();
    private HashMap<String, BraleRaInfo> mPreviewGameEningeCache = new HashMap<>();

    public static final Companion Companion = new Companion(null);

    /**
     * The instance is built on the first getValue call and shared after that.
     */
    public static final Lazy<FrogPreviewInfoCache> INSTANCE$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, FrogPreviewInfoCache::createInstance);

    private FrogPreviewInfoCache() {
    }

    public static final FrogPreviewInfoCache createInstance() {
        return new FrogPreviewInfoCache();
    }

    public final BraleRaInfo getEngineInfo(String gameId) {
        return mPreviewGameEningeCache.get(gameId);
    }

    public final FrogGameInfo getGameInfo(String gameId) {
        return mPreviewGameInfoCache.get(gameId);
    }

    /**
     * Removes only the game record; the engine record for that id stays, so getEngineInfo can
     * still return it after this call.
     */
    public final void cleanGameInfo(String gameId) {
        if (!TextUtils.isEmpty(gameId)) {
            TypeIntrinsics.asMutableMap(mPreviewGameInfoCache).remove(gameId);
        }
    }

    /**
     * Needs non-null info with a non-empty game id. A null engineInfo leaves any earlier engine
     * entry for that id unchanged, so the old engine entry now pairs with the new game record.
     */
    public final void addGameInfo(FrogGameInfo gameInfo, BraleRaInfo engineInfo) {
        if (gameInfo != null) {
            if (!TextUtils.isEmpty(gameInfo.getGameId())) {
                mPreviewGameInfoCache.put(gameInfo.getGameId(), gameInfo);
                if (engineInfo != null) {
                    mPreviewGameEningeCache.put(gameInfo.getGameId(), engineInfo);
                }
            }
        }
    }



    public static final class Companion {
        private Companion() {
        }


        public final FrogPreviewInfoCache getINSTANCE() {
            return FrogPreviewInfoCache.INSTANCE$delegate.getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
