package com.kwai.frog.game.engine.adapter.engine.base;

/** The engine container of slot 0 that Android P and later launch (KRT1Activity is the older one). */
public class KRT11Activity extends BaseGameEngineActivity {

}
