/*
 * Bundles a download record with a status code and reason passed in separately. The getters return
 * those constructor values, not values read from the record, so they can differ from the record's
 * own status and detail reason.
 */
package com.kwai.frog.game.ztminigame.event;

import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;

public class FrogKwaiDownloadEvent {

  public FrogAppDownloadRecordData getData() {
    return data;
  }

  public String getDetailReason() {
    return detailReason;
  }

  public int getDownloadStatus() {
    return downloadStatus;
  }

  private int downloadStatus;
  private String detailReason;

  public FrogKwaiDownloadEvent(FrogAppDownloadRecordData data, int state, String reason) {
    this.data = data;
    this.downloadStatus = state;
    this.detailReason = reason;
  }

  private FrogAppDownloadRecordData data;

}
