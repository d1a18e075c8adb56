/*
 * Maps game ids to user id strings in a process-wide instance created through double-checked
 * locking. Writes go straight into a ConcurrentHashMap through addCache. getCache and removeCache
 * treat a null or empty id as absent.
 */
package com.kwai.frog.game.ztminigame.cache;

import com.kwai.frog.game.combus.data.ICommonCache;
import com.velbeno.utility.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class FrogGameUserIdCache implements ICommonCache<String, String> {
  private final ConcurrentMap<String, String> gameUserIdMap = new ConcurrentHashMap<>(16);
  private static volatile FrogGameUserIdCache sInstance;


  public static FrogGameUserIdCache getInstance() {
    if (sInstance == null) {
      synchronized (FrogGameUserIdCache.class) {
        if (sInstance == null) {
          sInstance = new FrogGameUserIdCache();
        }
      }
    }
    return sInstance;
  }

  @Override
  public void initCache() { }

  @Override
  public boolean isCacheInited() { return false; }

  @Override
  public void clearCache() {
    gameUserIdMap.clear();
  }

  @Override
  public List<String> getAllCache() {
    return new ArrayList<>(gameUserIdMap.values());
  }

  /**
   * ConcurrentHashMap rejects null keys and values, so a null key or user id throws
   * NullPointerException. Unlike getCache, this method stores an empty key.
   */
  @Override
  public void addCache(String key, String cache) {
    gameUserIdMap.put(key, cache);
  }

  public String getCache(String gameId) {
    if (TextUtils.isEmpty(gameId)) {
      return null;
    }
    return gameUserIdMap.get(gameId);
  }

  public boolean hasCache(String gameId) {
    return getCache(gameId) != null;
  }

  /**
   * Returns true for any non-empty id, even one that has no entry.
   */
  public boolean removeCache(String gameId) {
    if (TextUtils.isEmpty(gameId)) {
      return false;
    } else {
      gameUserIdMap.remove(gameId);
      return true;
    }
  }
}
