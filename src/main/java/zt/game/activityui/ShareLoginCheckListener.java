/*
 * Gates a share action on login: the reply's isLogin flag decides between running the
 * caller-supplied task and showing a login dialog whose listener is a GotoLoginListener for the
 * same component.
 */
package zt.game.activityui;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import tellefen.GameLogHelper;
import com.ralnetra.engine.download.GameConfigManager;

import org.json.JSONObject;

public class ShareLoginCheckListener extends CmdHandlerCompleteListener {
  public final ZtGameActivityUIComponent component;
  public final Runnable callback;

  public ShareLoginCheckListener(ZtGameActivityUIComponent ztGameActivityUIComponent, Runnable runnable) {
    this.component = ztGameActivityUIComponent;
    this.callback = runnable;
  }

  @Override
  public void onResponse(int code, String msg, JSONObject payload, String extra) {
    if (payload != null) {
      // The code is only logged; the decision rests on the payload.
      ZtGameLog.d("ZtGameActivityUIComponent", "onShareToFriends login code=" + code);
      // A missing isLogin reads as false and leads to the login dialog; a null payload leads to
      // neither branch.
      if (payload.optBoolean("isLogin")) {
        Runnable runnable = this.callback;
        if (runnable != null) {
          runnable.run();
        }
      } else {
        ZtGameActivityUIComponent ztGameActivityUIComponent = this.component;
        GameLogHelper.showDialog(ztGameActivityUIComponent.mGameActivity, new GotoLoginListener(ztGameActivityUIComponent), GameConfigManager.DEFAULT_CALLBACK);
      }
    }
  }
}
