/*
 * Carries one download record in a public, non-final field set by the constructor, which any
 * holder may reassign.
 */
package com.kwai.frog.game.ztminigame.event;

import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;

public class FrogKwaiDownloadTaskSubmitEvent {
  public FrogAppDownloadRecordData recordData;

  public FrogKwaiDownloadTaskSubmitEvent(FrogAppDownloadRecordData recordData) {
    this.recordData = recordData;
  }
}
