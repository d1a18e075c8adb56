/*
 * Error handler for the incentive info request that only logs; it keeps no state, so one shared
 * instance serves every subscription.
 */
package app.fission.bridge;

import com.kwai.frog.game.combus.log.ZtGameLog;

import io.reactivex.functions.Consumer;

public final class IncentiveInfoErrorConsumer<T> implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
      ZtGameLog.e("ZtGameIncentiveBridges", "getIncentiveInfo: " + (Throwable)throwable);
    }

    public static final IncentiveInfoErrorConsumer instance = new IncentiveInfoErrorConsumer();
}
