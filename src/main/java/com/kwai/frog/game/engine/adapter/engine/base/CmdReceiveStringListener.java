/*
 * Abstract engine listener that adds receiving a game command, its JSON data and a completion
 * listener.
 */
package com.kwai.frog.game.engine.adapter.engine.base;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

/**
 * 引擎返回监听
 */
public abstract class CmdReceiveStringListener implements IReceiveCmdListener {

  public abstract void receiveGameCommand(String cmd, String jsonData,
      CmdHandlerCompleteListener listener);
}
