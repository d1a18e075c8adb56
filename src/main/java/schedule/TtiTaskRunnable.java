/*
 * Runs one TtiStrategy task between the strategy's pre- and post-execution listener calls, so an
 * executor can run the task and its notifications later.
 */
package schedule;

import app.scheduler.ScheduledTask;

public final class TtiTaskRunnable implements Runnable {

  public final TtiStrategy scheduler;

  public final ScheduledTask task;

  public TtiTaskRunnable(TtiStrategy scheduler, ScheduledTask task) {
    this.scheduler = scheduler;
    this.task = task;
  }

  @Override public final void run() {
    scheduler.notifyPreExecuted(task);
    task.run();
    scheduler.notifyPostExecuted(task);
  }
}
