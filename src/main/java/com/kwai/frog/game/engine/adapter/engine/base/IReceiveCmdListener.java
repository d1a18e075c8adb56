/*
 * Engine lifecycle callbacks for when the engine is destroyed, paused or resumed.
 */
package com.kwai.frog.game.engine.adapter.engine.base;

public interface IReceiveCmdListener {

  /**
   * 引擎退出
   */
  void onEngineDestroy();

  /**
   * 引擎暂停
   */
  void onPause();

  /**
   * 引擎恢复
   */
  void onResume();
}
