package schedule;

import com.velbeno.gifshow.api.init.scheduler.strategy.IScheduleListener;

import java.util.PriorityQueue;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A strategy specific how and when to execute a queue/task.
 */
public abstract class Strategy {

  /**
   * Fixed per subclass: DefaultStrategy passes 1, DelayStrategy 2 and TtiStrategy 3.
   */
  public final int type;

  /**
   * The "primary" queue.
   * <p>
   * The primary and secondary queues group tasks
   * in two separate category that will execute respectively here.
   */
  public final Queue<app.scheduler.ScheduledTask> primaryQueue;

  /**
   * The "secondary" queue.
   * <p>
   * The primary and secondary queues group tasks
   * in two separate category that will execute respectively here.
   */
  public final Queue<app.scheduler.ScheduledTask> secondaryQueue;

  /**
   * Set while a drain loop owns the queue. startScheduler drains only when it flips this from
   * false to true, and stopScheduler flips it back so a later start can drain again.
   */
  public final AtomicBoolean primaryRunning;
  public final AtomicBoolean secondaryRunning;

  public IScheduleListener listener;

  public ReentrantReadWriteLock primaryLock;

  public ReentrantReadWriteLock secondaryLock;

  protected Strategy(int type) {
    this.type = type;
    primaryQueue = new PriorityQueue<>();
    secondaryQueue = new PriorityQueue<>();
    primaryRunning = new AtomicBoolean(false);
    secondaryRunning = new AtomicBoolean(false);
    primaryLock = new ReentrantReadWriteLock();
    secondaryLock = new ReentrantReadWriteLock();
  }

  /**
   * Do real drain work.
   * <p>
   * The tasks inside {@link #primaryQueue}/{@link #secondaryQueue} should be executed here.
   *
   * @param isPrimary whether the primary queue drains.
   */
  public abstract void drain(boolean isPrimary);

  /**
   * Enqueue a task to the {@link #primaryQueue}/{@link #secondaryQueue}.
   *
   * @param isPrimary position to enqueue.
   * @param task the task to enqueue.
   */
  public final void enqueueTask(boolean isPrimary, app.scheduler.ScheduledTask task) {
    // The listener hears of the task before it is queued, so at that moment the task cannot yet be
    // polled.
    if (listener != null) {
      listener.scheduleOneTask(isPrimary, task);
    }

    // PriorityQueue is not thread-safe, so every access goes through this queue's lock. With no
    // comparator, tasks need a natural order or offer throws ClassCastException.
    if (isPrimary) {
      primaryLock.writeLock().lock();
      primaryQueue.offer(task);
      primaryLock.writeLock().unlock();
    } else {
      secondaryLock.writeLock().lock();
      secondaryQueue.offer(task);
      secondaryLock.writeLock().unlock();
    }
  }

  /**
   * Returns null when the queue is empty. It takes the write lock because poll removes the head.
   */
  public final app.scheduler.ScheduledTask pollTask(boolean isPrimary) {
    ReentrantReadWriteLock lock = isPrimary ? primaryLock : secondaryLock;
    try {
      lock.writeLock().lock();
      return (isPrimary ? primaryQueue.poll() : secondaryQueue.poll());
    } finally {
      lock.writeLock().unlock();
    }
  }

  /**
   * Returns true only if the scheduler was running. A second call returns false.
   */
  public final boolean stopScheduler(boolean isPrimary) {
    return (isPrimary ? primaryRunning : secondaryRunning).compareAndSet(true, false);
  }

  /**
   * A snapshot only. Another thread may change the size as soon as the lock is released.
   */
  public final int queueSize(boolean isPrimary) {
    ReentrantReadWriteLock lock = isPrimary ? primaryLock : secondaryLock;
    lock.readLock().lock();
    int res;
    try {
      res = isPrimary ? primaryQueue.size() : secondaryQueue.size();
    } finally {
      lock.readLock().unlock();
    }
    return res;
  }

  public final void notifyPreExecuted(app.scheduler.ScheduledTask task) {
    if (listener != null) {
      listener.preExecutedOneTask(task);
    }
  }

  public final void notifyPostExecuted(app.scheduler.ScheduledTask task) {
    if (listener != null) {
      listener.postExecutedOneTask(task);
    }
  }

  /**
   * Only the caller that flips the flag runs drain, on its own thread. Calls made while running do
   * nothing.
   */
  public final void startScheduler(boolean isPrimary) {
    if ((isPrimary ? primaryRunning : secondaryRunning).compareAndSet(false, true)) {
      drain(isPrimary);
    }
  }
}
