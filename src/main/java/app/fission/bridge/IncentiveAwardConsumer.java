/*
 * Success handler for the award request. Whatever the response string, it logs a line and tells
 * the bridge listener, if there is one, that the incentive is finished, using code 1 and an
 * is_incentive_finished flag.
 */
package app.fission.bridge;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public final class IncentiveAwardConsumer<T> implements Consumer<String> {
  public final CmdHandlerCompleteListener listener;

  public IncentiveAwardConsumer(CmdHandlerCompleteListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public void accept(String response) throws JSONException {
    ZtGameLog.consoleLog("ZtGameIncentiveBridges", "激励任务完成");
    CmdHandlerCompleteListener target = this.listener;
    if (target != null) {
      JSONObject result = new JSONObject();
      result.put("is_incentive_finished", true);
      target.onResponse(1, "incentive finished", result, (String) null);
    }
  }
}
