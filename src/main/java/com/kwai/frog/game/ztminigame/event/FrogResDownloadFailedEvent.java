/*
 * Gathers what is known about a failed resource download. The two setters store the object
 * references and also copy the engine type or game id into the annotated public fields.
 */
package com.kwai.frog.game.ztminigame.event;

import com.kwai.frog.game.ztminigame.data.BraleRaInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏下载失败时的事件
 */
public class FrogResDownloadFailedEvent {

  @SerializedName("engineType")
  public int engineType;

  /**
   * Defaults to an empty string. Only setGameInfo with a non-null game overwrites it; a null
   * argument leaves the previous id in place.
   */
  @SerializedName("gameId")
  public String gameId = "";

  private BraleRaInfo gameEngineInfo;

  private FrogGameInfo gameInfo;

  @SerializedName("failReason")
  public String failReason;

  public String getFailReason() {
    return this.failReason;
  }

  public BraleRaInfo getGameEngineInfo() {
    return gameEngineInfo;
  }

  public FrogGameInfo getGameInfo() {
    return gameInfo;
  }

  public void setFailReason(String failReason) {
    this.failReason = failReason;
  }

  public void setGameEngineInfo(BraleRaInfo gameEngineInfo) {
    this.gameEngineInfo = gameEngineInfo;
    // A null engine still replaces the reference but leaves engineType at its previous value.
    if (null != gameEngineInfo) {
      this.engineType = gameEngineInfo.getEngineType();
    }
  }

  public void setGameInfo(FrogGameInfo gameInfo) {
    this.gameInfo = gameInfo;
    if (null != gameInfo) {
      this.gameId = gameInfo.getGameId();
    }
  }

}
