/*
 * Holds the list of games whose download progress changed. The constructor stores the list
 * reference as given, and no setter exists, so the event keeps whatever list it was built with.
 */
package com.kwai.frog.game.ztminigame.event;

import com.kwai.frog.game.ztminigame.data.FrogGameInfo;

import java.util.List;

public class FrogDownloadProgressChangeEvent {
  private List<FrogGameInfo> changedGameList;

  public List<FrogGameInfo> getChangedGameList() {
    return changedGameList;
  }

  public FrogDownloadProgressChangeEvent(List<FrogGameInfo> changedGameList) {
    this.changedGameList = changedGameList;
  }
}
