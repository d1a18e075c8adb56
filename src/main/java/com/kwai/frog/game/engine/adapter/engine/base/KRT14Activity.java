package com.kwai.frog.game.engine.adapter.engine.base;

/** The engine container of slot 3 that Android P and later launch (KRT4Activity is the older one). */
public class KRT14Activity extends BaseGameEngineActivity {

}
