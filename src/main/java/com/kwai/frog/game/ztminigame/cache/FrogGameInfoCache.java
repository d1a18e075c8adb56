/*
 * Caches game info in two maps keyed by game id: one for games from the online list and one for
 * games downloaded on their own. Every write path first stamps the record with its locally
 * installed config version from FrogResourceBiz. getCache checks the online map before the single
 * map, so an id present in both resolves to the online record. The update methods only replace ids
 * that are already present. addCache inserts into the online map only and skips disabled games.
 */
package com.kwai.frog.game.ztminigame.cache;

import com.kwai.frog.game.combus.data.ICommonCache;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.StringUtils;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.storage.FrogResourceBiz;
import com.velbeno.utility.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class FrogGameInfoCache implements ICommonCache<String, FrogGameInfo> {
  private final ConcurrentMap<String, FrogGameInfo> mOnlineGameInfoCache = new ConcurrentHashMap<>(16);
  /**
   * getCache consults this map only when the online map has no entry for the id.
   */
  private final ConcurrentMap<String, FrogGameInfo> mSingleGameInfoCache = new ConcurrentHashMap<>(2);
  private static volatile FrogGameInfoCache sInstance;

  private FrogGameInfoCache() {
  }

  @Override
  public void initCache() {

  }

  @Override
  public boolean isCacheInited() {
    return false;
  }


  public static FrogGameInfoCache getInstance() {
    if (sInstance == null) {
      synchronized (FrogGameInfoCache.class) {
        if (sInstance == null) {
          sInstance = new FrogGameInfoCache();
        }
      }
    }
    return sInstance;
  }

  /**
   * Empties only the online map. Entries added through addSingleInfoCache survive, so getCache can
   * still return them afterwards.
   */
  @Override
  public void clearCache() {
    mOnlineGameInfoCache.clear();
  }

  /**
   * Returns a copy of the online entries only; single-download games are not included.
   */
  @Override
  public List<FrogGameInfo> getAllCache() {
    ZtGameLog.d("FrogInfoCache", "getAllCache(Online) size:" + mOnlineGameInfoCache.size());

    return new ArrayList<>(mOnlineGameInfoCache.values());
  }

  /**
   * Unlike the list path, this stores the record whatever its disable flag is. ConcurrentHashMap
   * rejects null keys, so a null game id throws NullPointerException.
   */
  public void addSingleInfoCache(FrogGameInfo gameInfo) {
    if (gameInfo != null) {
      String version = FrogResourceBiz.getGameConfigVersion(gameInfo);
      gameInfo.setExistedLocalVersion(StringUtils.getStringNotNull(version));
      mSingleGameInfoCache.put(gameInfo.getGameId(), gameInfo);
    }
  }

  public FrogGameInfo getCache(String gameId) {
    if (TextUtils.isEmpty(gameId)) {
      return null;
    }
    FrogGameInfo gameInfo = mOnlineGameInfoCache.get(gameId);
    if (gameInfo == null) {
      // 未在游戏列表找到，从单独下载缓存里面再找一次
      gameInfo = mSingleGameInfoCache.get(gameId);
    }
    return gameInfo;
  }

  public boolean hasCache(String gameId) {
    return getCache(gameId) != null;
  }

  /**
   * Clears the id from both maps and returns true for any non-empty id, whether or not it was
   * cached.
   */
  public boolean removeCache(String gameId) {
    if (TextUtils.isEmpty(gameId)) {
      return false;
    } else {
      mOnlineGameInfoCache.remove(gameId);
      mSingleGameInfoCache.remove(gameId);
      return true;
    }
  }


  /**
   * Only refreshes ids already in the online map; an unknown id is not inserted.
   */
  public void updateListGameInfoCache(FrogGameInfo gameInfo) {
    if (gameInfo != null && mOnlineGameInfoCache.containsKey(gameInfo.getGameId())) {
      String version = FrogResourceBiz.getGameConfigVersion(gameInfo);
      gameInfo.setExistedLocalVersion(StringUtils.getStringNotNull(version));
      mOnlineGameInfoCache.put(gameInfo.getGameId(), gameInfo);
    }
  }

  public void updateSingleInfoCache(FrogGameInfo gameInfo) {
    if (gameInfo != null && mSingleGameInfoCache.containsKey(gameInfo.getGameId())) {
      String version = FrogResourceBiz.getGameConfigVersion(gameInfo);
      gameInfo.setExistedLocalVersion(StringUtils.getStringNotNull(version));
      mSingleGameInfoCache.put(gameInfo.getGameId(), gameInfo);
    }
  }

  private void addGameInfoInCache(FrogGameInfo gameInfo) {
    if (gameInfo != null && !TextUtils.isEmpty(gameInfo.getGameId())) {
      String version = FrogResourceBiz.getGameConfigVersion(gameInfo);
      gameInfo.setExistedLocalVersion(StringUtils.getStringNotNull(version));
      // A disabled game is not stored, and any existing entry for the same id is left in place
      // rather than removed.
      if (!gameInfo.isDisable()) {
        mOnlineGameInfoCache.put(gameInfo.getGameId(), gameInfo);
      }
      ZtGameLog.d("FrogInfoCache", "addGameInfoInCaches "
              + gameInfo.getGameName() + ", version=" + version + ", disable=" + gameInfo.isDisable());
    }
  }

  /**
   * Refreshes whichever of the two maps already holds the id, possibly both. An id found in
   * neither map is not inserted.
   */
  public void updateGameInfoCache(FrogGameInfo updateInfo) {
    String version = FrogResourceBiz.getGameConfigVersion(updateInfo);
    if (updateInfo != null) {
      updateInfo.setExistedLocalVersion(StringUtils.getStringNotNull(version));
      if (mOnlineGameInfoCache.containsKey(updateInfo.getGameId())) {
        mOnlineGameInfoCache.put(updateInfo.getGameId(), updateInfo);
      }
      if (mSingleGameInfoCache.containsKey(updateInfo.getGameId())) {
        mSingleGameInfoCache.put(updateInfo.getGameId(), updateInfo);
      }
    }
  }

  /**
   * The key argument is ignored; the map key comes from cache.getGameId().
   */
  @Override
  public void addCache(String key, FrogGameInfo cache) {
    addGameInfoInCache(cache);
  }
}
