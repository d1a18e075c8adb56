package schedule;

/**
 * Drains the queue synchronously, one task at a time.
 */
public final class DefaultStrategy extends Strategy {

  public DefaultStrategy() {
    super(1);
  }

  /**
   * Runs every task on the calling thread until the queue is empty. Clearing the running flag at
   * empty lets the next startScheduler drain again.
   */
  @Override public void drain(boolean isPrimary) {
    boolean drained = false;
    while (queueSize(isPrimary) > 0) {
      drained = true;
      app.scheduler.ScheduledTask task = pollTask(isPrimary);
      if (task != null) {
        Runnable runnable = new Runnable() {
          @Override public void run() {
            notifyPreExecuted(task);
            task.run();
            notifyPostExecuted(task);
          }
        };
        queueSize(isPrimary);
        runnable.run();
      }
      if (queueSize(isPrimary) == 0) {
        stopScheduler(isPrimary);
      }
    }
    // Started on an empty queue (a stage released with nothing posted): clear the flag too.
    if (!drained) {
      stopScheduler(isPrimary);
    }
  }
}
