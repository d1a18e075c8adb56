/*
 * Host hook that restores a game from its id and launch scheme and supplies the Application
 * context.
 */
package com.kwai.frog.game.service;

import android.app.Application;
import android.net.Uri;

public interface IFrogGameRecovery {

  void gameRecovery(String gameId, Uri scheme);

  /**
   * 获取application 上下文
   */
  Application getApplication();
}
