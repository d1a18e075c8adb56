/*
 * Lazily picks a value chosen by kind. Kind 0 picks the RunnableExecutor for a TtiStrategy from
 * asyncConsumeStrategy. A value of 1 gives a DelayedExecutor using asyncSerialGapInterval, 2 gives
 * a WrappedDelayedExecutor using asyncConsumeInterval, and any other value gives an
 * ImmediateExecutor. Other kinds return the owner's RESUME_FLAG stream with repeats dropped.
 */
package schedule;

import kotlin.jvm.functions.Function0;

import rx.FragmentStateTracker;

public final class ScheduleStrategyProvider implements Function0 {

  public final int kind;

  public final Object owner;

  public ScheduleStrategyProvider(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        TtiStrategy strategy = (TtiStrategy) owner;
        switch (strategy.getConfig().asyncConsumeStrategy) {
          case 1:
            return new schedule.DelayedExecutor(strategy.getConfig().asyncSerialGapInterval);
          case 2:
            return new WrappedDelayedExecutor(strategy.getConfig().asyncConsumeInterval);
          default:
            return new ImmediateExecutor();
        }
      default:
        return ((FragmentStateTracker) owner).observe(FragmentStateTracker.RESUME_FLAG).distinctUntilChanged();
    }
  }
}
