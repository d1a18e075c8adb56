/*
 * Describes a download status change for either an engine package or a game. Which one depends on
 * the constructor used, and the other info field stays null. The status is one of five int codes,
 * checked through the status predicates. The status and a failure reason can still be changed
 * after construction through their setters.
 */
package com.kwai.frog.game.ztminigame.event;

import com.kwai.frog.game.ztminigame.data.BraleRaInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;

public class FrogDownloadStatusChangeEvent {
  /**
   * These are the codes stored in downloadStatus. The constructors and setDownloadStatus accept
   * any int, so a value outside 0 to 4 makes every status predicate return false.
   */
  public static final int DOWNLOAD_STATUS_DOWNLOADING = 0;
  public static final int DOWNLOAD_STATUS_COMPLETED = 1;
  public static final int DOWNLOAD_STATUS_FAILED = 2;
  public static final int DOWNLOAD_STATUS_PAUSE = 3;
  public static final int DOWNLOAD_STATUS_SUCCESS_BUT_UNZIP = 4;

  private BraleRaInfo engineInfo;
  private FrogGameInfo gameInfo;
  private int downloadStatus;
  /**
   * Only the game constructor sets this, so events built with the engine constructor always report
   * false.
   */
  private boolean isPreviewGame;
  /**
   * Neither constructor sets this, so it stays null until setDownloadFailReason is called.
   */
  private String downloadFailReason;

  public String getDownloadFailReason() {
    return downloadFailReason;
  }

  public BraleRaInfo getGameEngineInfo() {
    return engineInfo;
  }

  public FrogGameInfo getGameInfo() {
    return gameInfo;
  }

  public boolean isDownloadCompletedStatus() {
    return DOWNLOAD_STATUS_COMPLETED == downloadStatus;
  }

  public boolean isDownloadFailedStatus() {
    return DOWNLOAD_STATUS_FAILED == downloadStatus;
  }

  public boolean isDownloadPauseStatus() {
    return DOWNLOAD_STATUS_PAUSE == downloadStatus;
  }

  public boolean isDownloadSuccessButUnzip() {
    return DOWNLOAD_STATUS_SUCCESS_BUT_UNZIP == downloadStatus;
  }

  public boolean isDownloadingStatus() {
    return downloadStatus == DOWNLOAD_STATUS_DOWNLOADING;
  }

  /**
   * Each constructor leaves the other info field null, and neither has a setter, so this and
   * isGameInfo are never both true. Both return false when the chosen constructor was given null.
   */
  public boolean isGameEngineInfo() {
    return engineInfo != null;
  }

  public boolean isGameInfo() {
    return gameInfo != null;
  }


  public boolean isPreviewGame() {
    return isPreviewGame;
  }

  public void setDownloadFailReason(String downloadFailReason) {
    this.downloadFailReason = downloadFailReason;
  }

  public void setDownloadStatus(int downloadStatus) {
    this.downloadStatus = downloadStatus;
  }

  public FrogDownloadStatusChangeEvent(int downloadStatus, BraleRaInfo engineInfo) {
    this.downloadStatus = downloadStatus;
    this.engineInfo = engineInfo;
  }

  public FrogDownloadStatusChangeEvent(int downloadStatus, FrogGameInfo gameInfo, boolean isPreviewGame) {
    this.downloadStatus = downloadStatus;
    this.gameInfo = gameInfo;
    this.isPreviewGame = isPreviewGame;
  }
}
