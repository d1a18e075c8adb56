/*
 * Wraps a runnable so that running it hands the wrapped runnable to ActivityStack.execute rather
 * than running it inline.
 */
package schedule;

import threads.ActivityStack;

public final class ActivityStackRunnable implements Runnable {
  public final Runnable runnable;

  public ActivityStackRunnable(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override public final void run() {
    ActivityStack.execute(runnable);
  }
}
