/*
 * Keeps one process-wide list of engine info entries, reached through a lazily created singleton.
 * Adding an entry first records the version read from its local engine directory, then replaces
 * any stored entry of the same valid engine type. Lookups scan the list and return the first entry
 * whose type matches a valid requested type.
 */
package com.kwai.frog.game.ztminigame.cache;

import com.kwai.frog.game.combus.utils.StringUtils;
import com.kwai.frog.game.ztminigame.data.BraleRaInfo;
import com.kwai.frog.game.ztminigame.storage.FrogResourceBiz;

import engine.EngineTypeChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BraleRaCache {
  /**
   * Copy-on-write storage lets getAllCache copy the list without taking the lock, while the
   * synchronized writers keep each remove-then-add replacement atomic.
   */
  private final CopyOnWriteArrayList<BraleRaInfo> mGameEngineInfoList = new CopyOnWriteArrayList<>();

  private static volatile BraleRaCache sInstance;

  private BraleRaCache() {
  }

  /**
   * Double-checked locking: the volatile field lets other threads see a fully built instance
   * without always locking.
   */
  public static BraleRaCache getInstance() {
    if (sInstance == null) {
      synchronized (BraleRaCache.class) {
        if (sInstance == null) {
          sInstance = new BraleRaCache();
        }
      }
    }
    return sInstance;
  }

  public synchronized void clearCache() {
    mGameEngineInfoList.clear();
  }

  public List<BraleRaInfo> getAllCache() {
    // Returns a snapshot, so callers can change it without touching the cache.
    return new ArrayList<>(mGameEngineInfoList);
  }

  public synchronized void addCache(BraleRaInfo gameEngineInfo) {
    addGameEngineInCache(gameEngineInfo);
  }

  /**
   * A null entry is not stored.
   */
  private synchronized void addGameEngineInCache(BraleRaInfo gameEngineInfo) {
    if (gameEngineInfo != null) {
      File engineDir = FrogResourceBiz.getEngineDir(gameEngineInfo);
      String version = null;
      if (engineDir != null) {
        gameEngineInfo.getEngineType();
        version = FrogResourceBiz.readConfigVersion(engineDir);
      }
      // With no engine directory, version stays null and is normalized through getStringNotNull
      // before being stored.
      gameEngineInfo.setExistedLocalVersion(StringUtils.getStringNotNull(version));

      List<BraleRaInfo> removeEngineList = new ArrayList<>();
      // Matches are collected first and removed afterwards; entries of invalid types are never
      // replaced, so several can accumulate.
      for (BraleRaInfo item : mGameEngineInfoList) {
        if (item.getEngineType() == gameEngineInfo.getEngineType()
          && EngineTypeChecker.isValidType(gameEngineInfo.getEngineType())) {
          removeEngineList.add(item);
        }
      }

      if (removeEngineList.size() > 0) {
        mGameEngineInfoList.removeAll(removeEngineList);
      }
      mGameEngineInfoList.add(gameEngineInfo);
    }
  }

  public synchronized BraleRaInfo getCache(Integer engineType, String version) {
    BraleRaInfo engineInfo = null;
    for (BraleRaInfo engine : mGameEngineInfoList) {
      // An invalid requested type always yields null, even when an entry of that type is stored.
      if (EngineTypeChecker.isValidType(engineType) && engine.getEngineType() == engineType) {
        engineInfo = engine;
        break;
      }
    }
    return engineInfo;
  }


  public synchronized boolean hasCache(Integer engineType, String version) {
    return getCache(engineType, version) != null;
  }
}
