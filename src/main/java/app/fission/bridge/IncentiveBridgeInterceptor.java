/*
 * Handles two game commands, an incentive info request and an incentive award report. For each, it
 * checks the JSON parameters and the engine's game id, then sends the matching request on the IO
 * scheduler. Results arrive on the main scheduler, where consumers reply to the command's
 * listener. Any missing value ends handling with no reply at all.
 */
package app.fission.bridge;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameBridgeInterceptor;
import com.kwai.frog.game.ztminigame.data.CMDRequest;

import org.json.JSONObject;

import gameapi.GameApiProvider;
import app.connection.Intrinsics;
import request.RequestTransformer;
import schedulers.AppSchedulers;

public final class IncentiveBridgeInterceptor extends ZtGameBridgeInterceptor {

  @Override
  public String[] registerCMDs() {
    // Only these two command names reach postHandler, and each needs its own branch there.
    return new String[] { "KwaiGame.Notify.Incentive.Info",
      "KwaiGame.Notify.Incentive.Reward" };
  }

  @Override
  public void postHandler(CMDRequest request) {
    try {

      if (request == null) {
        return;
      }

      String cmd = request.getCmd();
      String param = request.getParam();
      CmdHandlerCompleteListener cmdHandlerCompleteListener = request.getCmdHandlerCompleteListener();

      /**
       * 请求激励信息
       */
      if (Intrinsics.objectsEqual(cmd, "KwaiGame.Notify.Incentive.Info")) {
        // An empty param returns before any parsing, and the listener is never called.
        boolean empty = param == null || param.length() == 0;
        if (empty) {
          return;
        }

        IGameEngine engine = this.mGameEngine;
        // Without an engine, gameId is null, which stops the request below.
        String gameId = engine != null ? engine.getGameId() : null;
        // optString gives an empty string for a missing key, so an absent field fails the checks
        // below. Invalid JSON throws JSONException, which the outer catch rethrows.
        String moduleId = (new JSONObject(param)).optString("module_id");
        String incentiveType = (new JSONObject(param)).optString("incentive_type");
        empty = gameId == null || gameId.length() == 0;
        if (!empty) {
          empty = moduleId == null || moduleId.length() == 0;
          if (!empty) {
            empty = incentiveType == null || incentiveType.length() == 0;
            if (!empty) {
              // The listener is handed to both consumers, so the reply comes on the main scheduler
              // whether the request succeeds or fails.
              RequestTransformer
                  .transform(GameApiProvider.forGame(gameId).getIncentiveInfo(gameId, moduleId, incentiveType, 0, System.currentTimeMillis()))
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.MAIN)
                .subscribe(new IncentiveInfoConsumer(cmdHandlerCompleteListener), new IncentiveInfoErrorConsumer(cmdHandlerCompleteListener));
            }
          }
        }
      /**
       * 上报激励
       */
      } else if (Intrinsics.objectsEqual(cmd, "KwaiGame.Notify.Incentive.Reward")) {
        // The award branch uses the same checks as the info branch.
        boolean empty = param == null || param.length() == 0;
        if (empty) {
          return;
        }

        IGameEngine engine = this.mGameEngine;
        String gameId = engine != null ? engine.getGameId() : null;
        String moduleId = (new JSONObject(param)).optString("module_id");
        String incentiveType = (new JSONObject(param)).optString("incentive_type");
        // The award branch also needs incentive_tasks, which is passed on as a string.
        String incentiveTasks = (new JSONObject(param)).optString("incentive_tasks");
        empty = gameId == null || gameId.length() == 0;
        if (!empty) {
          empty = moduleId == null || moduleId.length() == 0;
          if (!empty) {
            empty = incentiveType == null || incentiveType.length() == 0;
            if (!empty) {
              empty = incentiveTasks == null || incentiveTasks.length() == 0;
              if (!empty) {
                // The timestamp is taken when the request is built, and the fourth argument is
                // always 0 here.
                RequestTransformer
                  .transform(GameApiProvider.forGame(gameId).incentiveAward(gameId, moduleId, incentiveType, 0, System.currentTimeMillis(), incentiveTasks))
                  .subscribeOn(AppSchedulers.IO)
                  .observeOn(AppSchedulers.MAIN)
                  .subscribe(new IncentiveAwardConsumer(cmdHandlerCompleteListener),
                      new IncentiveAwardErrorConsumer(cmdHandlerCompleteListener));
              }

            }
          }
        }
      }
    }
    catch (Throwable e) {
      // rethrow itself throws the original throwable, checked or not, so this throw is never
      // reached. It only marks the catch block as ending.
      throw rethrow(e);
    }
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
