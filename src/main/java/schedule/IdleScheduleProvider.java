/*
 * Lazily builds a value chosen by kind. Kind 0 builds the idle controller for a TtiStrategy,
 * picking a FrameIdleWatcher when the config's idleType is 1 and an IdleHandlerWrapper for any
 * other idleType. Any other kind returns the owner's RESUME_FLAG stream with repeats dropped and
 * its first item skipped.
 */
package schedule;

import kotlin.jvm.functions.Function0;

import app.util7.FrameIdleConfig;
import app.util7.FrameIdleWatcher;
import app.util7.IdleController;
import app.util7.IdleHandlerWrapper;

import rx.FragmentStateTracker;

public final class IdleScheduleProvider implements Function0 {
  public final int kind;
  public final Object owner;

  public IdleScheduleProvider(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        TtiStrategy strategy = (TtiStrategy) owner;
        IdleController c;
        if (strategy.getConfig().idleType == 1) {
          TtiScheduleStrategyConfig config = strategy.getConfig();
          FrameIdleConfig frameIdleConfig = new FrameIdleConfig(config.minFrameGap,
            config.maxCheckCount, config.frameInterval * 1000000L);
          c = new FrameIdleWatcher(strategy, frameIdleConfig);
        } else {
          c = new IdleHandlerWrapper(strategy);
        }
        return c;
      default:
        return ((FragmentStateTracker) owner).observe(FragmentStateTracker.RESUME_FLAG).distinctUntilChanged().skip(1L);
    }
  }
}
