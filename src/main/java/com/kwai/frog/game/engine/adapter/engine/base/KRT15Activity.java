package com.kwai.frog.game.engine.adapter.engine.base;

/** The engine container of slot 4 that Android P and later launch (KRT5Activity is the older one). */
public class KRT15Activity extends BaseGameEngineActivity {

}
