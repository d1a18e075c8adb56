/*
 * Mutable record of one game's id, path, engine type, encrypt value, business name, source,
 * version, download URL with its checksum, and orientation, filled through setters and read
 * through getters.
 */
package com.kwai.frog.game.engine.adapter.data;

import android.text.TextUtils;

import game.bridge.EngineType;

public class KRTGameInfo {

  private String gameId = "";
  private String gamePath = "";
  /**
   * Engine type is FROG_CANVAS unless a setter overrides it.
   */
  private EngineType gameEngineType = EngineType.FROG_CANVAS;
  private String encrypt = "";
  private String bizName = "";
  private String from = "";
  private String gameVersion = "";
  private String downloadUrl = "";
  /**
   * Unlike the other strings this one has no initializer, so its getter returns null until set.
   */
  private String downloadResMd5;
  /**
   * False unless setLandscape is called with true.
   */
  private boolean landscape;

  public KRTGameInfo() {
  }

  public String getBizName() {
    return bizName;
  }

  public String getDownloadResMd5() {
    return downloadResMd5;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public String getEncrypt() {
    return encrypt;
  }

  public String getFrom() {
    return from;
  }

  public EngineType getGameEngineType() {
    return gameEngineType;
  }

  public String getGameId() {
    return gameId;
  }

  public String getGamePath() {
    return gamePath;
  }

  public String getGameVersion() {
    return gameVersion;
  }

  public boolean isLandscape() {
    return landscape;
  }

  public void setBizName(String bizName) {
    this.bizName = bizName;
  }

  public void setDownloadResMd5(String downloadResMd5) {
    this.downloadResMd5 = downloadResMd5;
  }

  public void setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
  }

  public void setEncrypt(String encrypt) {
    this.encrypt = encrypt;
  }

  public void setGameEngineType(EngineType gameEngineType) {
    this.gameEngineType = gameEngineType;
  }

  public void setGameId(String gameId) {
    this.gameId = gameId;
  }

  public void setGamePath(String gamePath) {
    this.gamePath = gamePath;
  }

  public void setGameVersion(String gameVersion) {
    this.gameVersion = gameVersion;
  }

  public void setLandscape(boolean landscape) {
    this.landscape = landscape;
  }

  // for check
  public boolean isValid() {
    // TextUtils.isEmpty treats null and "" alike, so a game id set to null or left at its default
    // makes the info invalid; no other field is checked.
    return !TextUtils.isEmpty(gameId);
  }
}
