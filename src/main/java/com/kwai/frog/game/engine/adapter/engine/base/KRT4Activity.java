/*
 * Activity subclass that adds nothing; all behavior comes from BaseGameEngineActivity.
 */
package com.kwai.frog.game.engine.adapter.engine.base;

public class KRT4Activity extends BaseGameEngineActivity {

}
