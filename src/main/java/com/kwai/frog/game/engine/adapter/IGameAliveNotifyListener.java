/*
 * One callback carrying a game id, a numeric event id and a string payload.
 */
package com.kwai.frog.game.engine.adapter;

public interface IGameAliveNotifyListener {

  /**
   * 消息通知
   */
  void onNotify(String gameId, long eventId, String payload);
}
