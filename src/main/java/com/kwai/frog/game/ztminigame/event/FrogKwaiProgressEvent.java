/*
 * Reports byte progress for one record. The constructor takes the bytes so far before the total,
 * which is the reverse of the field declaration order.
 */
package com.kwai.frog.game.ztminigame.event;

import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;

public class FrogKwaiProgressEvent {

  public FrogAppDownloadRecordData recordData;
  public long totalBytes;
  public long sofarBytes;

  public FrogKwaiProgressEvent(FrogAppDownloadRecordData recordData, long sofar, long total) {
    this.recordData = recordData;
    this.sofarBytes = sofar;
    this.totalBytes = total;
  }
}
