/*
 * Handles the reply to the reward IPC message that ZtGameFissionComponent sends when its timer
 * finishes. A code-1 reply flagged as finished cancels and clears the component's timer; any other
 * reply is ignored.
 */
package app.fission.bridge;

import android.os.CountDownTimer;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import org.json.JSONObject;

public final class FissionRewardListener extends CmdHandlerCompleteListener {

  public final ZtGameFissionComponent component;

  @Override
  public void onResponse(int code, String message, JSONObject response, String extra) {
    if (code == 1 && response != null) {
      boolean finished = response.optBoolean("is_incentive_finished", false);
      if (finished) {
        CountDownTimer timer = this.component.timer;
        if (timer != null) {
          timer.cancel();
        }

        this.component.timer = (GameIncentiveTimer) null;
      }
    }
  }

  public FissionRewardListener(ZtGameFissionComponent component) {
    super();
    this.component = component;
  }
}
