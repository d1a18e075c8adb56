package com.kwai.frog.game.engine.adapter.engine.base;

/** The engine container of slot 1 that Android P and later launch (KRT2Activity is the older one). */
public class KRT12Activity extends BaseGameEngineActivity {

}
