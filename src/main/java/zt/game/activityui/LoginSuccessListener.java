/*
 * After a login attempt, tells the game to check login status again when the reply's result is
 * true; other replies do nothing, and exceptions are only logged.
 */
package zt.game.activityui;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import drm.ErrorLogger;

import org.json.JSONObject;

public class LoginSuccessListener extends CmdHandlerCompleteListener {
  public final ZtGameActivityUIComponent component;

  public LoginSuccessListener(ZtGameActivityUIComponent ztGameActivityUIComponent) {
    this.component = ztGameActivityUIComponent;
  }

  @Override
  public void onResponse(int code, String msg, JSONObject payload, String extra) {
    try {
      if (payload != null) {
        if (payload.optBoolean("result")) {
          ZtGameLog.d("ZtGameActivityUIComponent", "Login Success CMD_ON_LOGIN ");
          // Sends "{}" as the body and the current time in milliseconds as the third argument.
          this.component.mHost.sendMessageToGame("KwaiGame.Platform.isLogin", "{}", String.valueOf(System.currentTimeMillis()), false);
        }
      }
    } catch (Exception e) {
      ErrorLogger.logError(e, new StringBuilder("CMD_GOTO_LOGIN ex "), "ZtGameActivityUIComponent");
    }
  }
}
