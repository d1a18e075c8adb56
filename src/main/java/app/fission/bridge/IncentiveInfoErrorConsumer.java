package app.fission.bridge;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import io.reactivex.functions.Consumer;

/**
 * Info failures reply to the caller with code -1, an empty message and no data.
 */
public final class IncentiveInfoErrorConsumer<T> implements Consumer<Throwable> {
    public final CmdHandlerCompleteListener listener;

    public IncentiveInfoErrorConsumer(CmdHandlerCompleteListener listener) {
      this.listener = listener;
    }

    @Override
    public void accept(Throwable throwable) {
      ZtGameLog.e("ZtGameIncentiveBridges", "getIncentiveInfo: " + throwable);
      if (this.listener != null) {
        this.listener.onResponse(-1, "", null, null);
      }
    }
}
