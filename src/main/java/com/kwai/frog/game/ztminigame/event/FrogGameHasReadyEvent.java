/*
 * Passes a game engine instance to listeners through a public, non-final field set by the
 * constructor.
 */
package com.kwai.frog.game.ztminigame.event;

import com.kwai.frog.game.engine.adapter.IGameEngine;

public class FrogGameHasReadyEvent {
  public IGameEngine mIKwaiGameEngine;
  public FrogGameHasReadyEvent(IGameEngine iKwaiGameEngine) {
    this.mIKwaiGameEngine = iKwaiGameEngine;
  }
}
