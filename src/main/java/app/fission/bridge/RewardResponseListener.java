/*
 * Handles the reply to the reward message. A successful reply flagged as finished marks the
 * owner's incentive done. Every reply, including failures, then clears the owner's timer and
 * pending tasks, so a later sync can start again unless the incentive is finished.
 */
package app.fission.bridge;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import org.json.JSONObject;

public final class RewardResponseListener extends CmdHandlerCompleteListener {
  public final IncentiveComponent owner;
  
  public RewardResponseListener(IncentiveComponent owner) {
    this.owner = owner;
  }
  
  @Override
  public void onResponse(int code, String message, JSONObject data, String extra) {
    if (code == 1 && data != null) {
      boolean finished = data.optBoolean("is_incentive_finished", false);
      ZtGameLog.d("ZtGameIncentiveComponent", "finished =" + finished);
      if (finished)
        this.owner.incentiveFinished = true; 
    } 
    this.owner.clearIncentive();
  }
}
