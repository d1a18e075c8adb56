package com.kwai.frog.game.engine.adapter.engine.base;

/** The engine container of slot 5 that Android P and later launch (KRT6Activity is the older one). */
public class KRT16Activity extends BaseGameEngineActivity {

  @Override
  public boolean allowEngineOnRestart() {
    return false;
  }
}
