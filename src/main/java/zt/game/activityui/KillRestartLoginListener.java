/*
 * Handles the login reply for a kill-and-restart request: a true result asks the main process to
 * kill and restart the game, and any other result closes the game activity.
 */
package zt.game.activityui;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import drm.ErrorLogger;

import org.json.JSONObject;

public class KillRestartLoginListener extends CmdHandlerCompleteListener {
  public final ZtGameActivityUIComponent component;

  public KillRestartLoginListener(ZtGameActivityUIComponent ztGameActivityUIComponent) {
    this.component = ztGameActivityUIComponent;
  }

  @Override
  public void onResponse(int code, String msg, JSONObject payload, String extra) {
    if (payload != null) {
      try {
        // optBoolean returns false for a missing key, so a reply without result finishes the
        // activity rather than restarting.
        if (payload.optBoolean("result")) {
          ZtGameLog.d("ZtGameActivityUIComponent", "Login Success CMD_KILL_GAME_RESTART ");
          this.component.sendMessageToMainProcessByIPC("KwaiGame.killThenStartGame", "", null);
        } else {
          this.component.mHost.finishActivity();
        }
      } catch (Exception e) {
        ErrorLogger.logError(e, new StringBuilder("CMD_GOTO_LOGIN ex "), "ZtGameActivityUIComponent");
      }
    }
  }
}
