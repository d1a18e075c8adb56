/*
 * Wraps a sub-package download record and answers questions about it: its failure detail, its
 * sub-package name and path, and whether it completed or failed. The name and path come from
 * parsing the record's extra string as JSON and asking the FrogSubPackageDownloadManager singleton
 * to look them up. Every accessor returns an empty string or false when the record is null.
 */
package com.kwai.frog.game.ztminigame.event;

import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;
import com.kwai.frog.game.ztminigame.download.FrogSubPackageDownloadManager;

import org.json.JSONObject;

public class FrogGameSubPackageDownloadStatusChangeEvent {

  private FrogAppDownloadRecordData frogAppDownloadRecordData;
  /**
   * Only the two-argument constructor sets this, so 0 means either that no size was given or that
   * the size really is zero.
   */
  private long fileSize;

  public FrogGameSubPackageDownloadStatusChangeEvent(FrogAppDownloadRecordData event) {
    this.frogAppDownloadRecordData = event;
  }

  public FrogGameSubPackageDownloadStatusChangeEvent(
      FrogAppDownloadRecordData event, long fileSize) {
    this.frogAppDownloadRecordData = event;
    this.fileSize = fileSize;
  }

  public String getDetailReason() {
    if (frogAppDownloadRecordData == null) {
      return "";
    }
    return frogAppDownloadRecordData.getDetailReason();
  }

  public long getFileSize() {
    return fileSize;
  }

  public String getSubPackageName() {
    if (frogAppDownloadRecordData == null) {
      return "";
    }
    // Any exception is caught and turned into an empty string rather than passed to the caller.
    // That includes an extra string that is not valid JSON and anything the manager throws.
    try {
      FrogSubPackageDownloadManager manager = FrogSubPackageDownloadManager.getInstance();
      return manager.getSubPackageNameByExtra(
          new JSONObject(frogAppDownloadRecordData.getExtra()));
    } catch (Exception e) {
      return "";
    }
  }

  public String getSubPackagePath() {
    if (frogAppDownloadRecordData == null) {
      return "";
    }
    try {
      FrogSubPackageDownloadManager manager = FrogSubPackageDownloadManager.getInstance();
      return manager.getSubPackagePathByExtra(
          new JSONObject(frogAppDownloadRecordData.getExtra()));
    } catch (Exception e) {
      return "";
    }
  }

  public boolean isDownloadCompletedStatus() {
    if (frogAppDownloadRecordData == null) {
      return false;
    }
    // Completed means exactly status code 8 in the record; every other code returns false here.
    return 8
        == frogAppDownloadRecordData.getDownloadStatus();
  }

  public boolean isDownloadFailedStatus() {
    if (frogAppDownloadRecordData == null) {
      return false;
    }
    // Failed means exactly status code 16, so a record that is neither 8 nor 16 is reported as
    // neither completed nor failed.
    return 16
        == frogAppDownloadRecordData.getDownloadStatus();
  }

}
