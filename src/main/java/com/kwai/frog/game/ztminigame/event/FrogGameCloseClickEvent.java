/*
 * Immutable event that carries one click-type string fixed at construction.
 */
package com.kwai.frog.game.ztminigame.event;

public final class FrogGameCloseClickEvent {
  private final String clickType;
  public final String getClickType() {
    return this.clickType;
  }

  public FrogGameCloseClickEvent(String clickType) {
    this.clickType = clickType;
  }
}
