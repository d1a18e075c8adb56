/*
 * Passes each runnable straight to ActivityStack.execute, with no delay.
 */
package schedule;

import threads.ActivityStack;

public final class ImmediateExecutor implements RunnableExecutor {
  @Override public void execute(Runnable runnable) {
    ActivityStack.execute(runnable);
  }
}
