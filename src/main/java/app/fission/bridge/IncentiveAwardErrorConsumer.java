/*
 * Handles a failed incentive award request by logging the error and replying to the command's
 * listener with code -1, an empty message and no data.
 */
package app.fission.bridge;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import io.reactivex.functions.Consumer;

public final class IncentiveAwardErrorConsumer<T> implements Consumer<Throwable> {
  public final CmdHandlerCompleteListener listener;

  public IncentiveAwardErrorConsumer(CmdHandlerCompleteListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public void accept(Throwable throwable) {
    ZtGameLog.e("ZtGameIncentiveBridges", "incentiveAward: " + throwable);
    CmdHandlerCompleteListener target = this.listener;
    // With a null listener, the failure is only logged.
    if (target != null) {
      target.onResponse(-1, "", null, null);
    }
  }
}
