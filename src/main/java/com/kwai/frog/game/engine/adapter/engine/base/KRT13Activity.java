package com.kwai.frog.game.engine.adapter.engine.base;

/** The engine container of slot 2 that Android P and later launch (KRT3Activity is the older one). */
public class KRT13Activity extends BaseGameEngineActivity {

}
