/*
 * Game engine activity whose allowEngineOnRestart override always returns false.
 */
package com.kwai.frog.game.engine.adapter.engine.base;

public class KRT6Activity extends BaseGameEngineActivity {

  @Override
  public boolean allowEngineOnRestart() {
    return false;
  }
}
