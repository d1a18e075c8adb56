package com.kwai.performance.fluency.startup.scheduler.task.base;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import scheduler.AppContextHolder;

import counter.TaskCounter;

import dispatcher.TaskDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import launch.BaseLaunchTask;

import startup.cost.TaskCostStore;
import startup.cost.TaskCostWriter;

import uml.UmlTaskItem;
import uml.UmlTracker;

/**
 * Description: Using to express IoC in a task.
 * 用于在一个 Task 里面表达 IoC 的顶层抽象
 */
public abstract class DependencyTask implements Runnable, Comparable<DependencyTask> {

  /**
   * A listener for task state changed.
   * Task 状态变化监听器
   */
  public interface OnStateChangedListener {

    /**
     * Task state change callback, invoked by {@link DependencyTask#setState(int)}
     * Task 状态变化回调，由 {@link DependencyTask#setState(int)} 触发
     *
     * @param newState new state of the task
     */
    void onStateChanged(int newState);
  }

  /**
   * Stays -1 unless set elsewhere. run() skips the count decrement for 0 and 2, and skips
   * flushCounts for 0.
   */
  public volatile int lastResult = -1;
  /**
   * Task state: 0 idle, 1 running, 2 means the task has completed.
   * Task 状态：0 空闲，1 运行中，2 表示当前任务已经完成
   */
  public volatile int state;
  /**
   * Task's start time, using wall time.
   * Task 的开始时间，使用墙上时间
   */
  public volatile long startTime;
  /**
   * Task's wall time
   * Task 的墙上时间
   */
  public volatile long wallTime;
  /**
   * Task's cpu time
   * Task 的 CPU 时间
   */
  public volatile long cpuTime;
  /**
   * How many times this task has reached the notification of its successors.
   * Task 到达通知后继阶段的次数
   */
  public final AtomicInteger startedCount = new AtomicInteger();
  /**
   * Number of dependencies that have not been completed
   * 尚未完成的依赖数量
   */
  public final AtomicInteger unresolvedDependencies = new AtomicInteger();
  /**
   * Successor relationships.
   * The queue will be in {@link TaskDispatcher#lock} when reading and writing.
   *
   * 后继关系。
   * 对队列的读写需要在获取到 {@link TaskDispatcher#lock} 的状态下操作。
   */
  public final List<DependencyTask> successors = new ArrayList<>();

  public List<BaseLaunchTask> provideConfigs() {
    return new ArrayList<BaseLaunchTask>();
  }

  /**
   * Task does not depend on any others.
   *
   * @return an empty list
   */
  public List<DependencyTask> provideDependencies() {
    return new ArrayList<DependencyTask>();
  }

  public String getTaskName() {
    return getClass().getName();
  }

  /**
   * Lazy, so provideDependencies runs once, on first access, after subclass fields are
   * initialized.
   */
  public final Lazy dependencies = LazyKt.lazy(
      new Function0<List<DependencyTask>>() { // invoke: DependencyTask.this.provideDependencies
        @Override
        public final List<DependencyTask> invoke() {
          return provideDependencies();
        }
      });

  /**
   * IoC dependencies.
   * IoC 依赖。
   */
  public final List<DependencyTask> getDependencies() {
    return (List) dependencies.getValue();
  }

  /**
   * Always empty here.
   */
  public final Lazy dependencyClasses = LazyKt.lazy(
      new Function0<List<Class<? extends DependencyTask>>>() {
        @Override
        public final List<Class<? extends DependencyTask>> invoke() {
          return new ArrayList<Class<? extends DependencyTask>>();
        }
      });

  public final Lazy dependencyConfigs = LazyKt.lazy(
      new Function0<List<BaseLaunchTask>>() { // invoke: DependencyTask.this.provideConfigs
        @Override
        public final List<BaseLaunchTask> invoke() {
          return provideConfigs();
        }
      });

  public final List<BaseLaunchTask> getDependencyConfigs() {
    return (List) dependencyConfigs.getValue();
  }

  public final List<OnStateChangedListener> stateListeners = new ArrayList<OnStateChangedListener>();

  @Override
  public void run() {
    getTaskName();
    UmlTracker.recorder.onTaskStarted(DependencyTask.this, false, false);
    setState(1);
    // Epoch time is used for reporting start, and elapsedRealtime for the duration so clock
    // changes don't skew it.
    startTime = System.currentTimeMillis();
    long wallBegin = SystemClock.elapsedRealtime();
    // Thread CPU time counts only work on this thread.
    long cpuBegin = SystemClock.currentThreadTimeMillis();
    execute();
    wallTime = SystemClock.elapsedRealtime() - wallBegin;
    cpuTime = SystemClock.currentThreadTimeMillis() - cpuBegin;
    // Blocking tasks are left out of the cost table and out of pendingCount.
    if (AppContextHolder.costEnabled && !isBlocking()) {
      if (AppContextHolder.costEnabled) {
        TaskCostStore.taskCosts.put(
            /* TaskConfig/Task 的名字 */
            getClass().getName(),
            /* 执行时间 */
            wallTime);
      }
    }
    if (AppContextHolder.umlEnabled && !UmlTracker.disabled) {
      CopyOnWriteArrayList<UmlTaskItem> taskItems = UmlTracker.taskItems;
      synchronized (taskItems) {
        UmlTaskItem childItem = null;
        for (UmlTaskItem item : taskItems) {
          if (Objects.equals(item.task, this)) {
            childItem = item;
            break;
          }
        }
        if (childItem != null) {
          childItem.endTime = SystemClock.elapsedRealtime();
        }
      }
    }

    /*
     * 重点是这部分，从依赖队列唤醒后续任务
     */
    ReentrantLock reentrantLock = TaskDispatcher.lock;
    // Successor lists and dependency counts are read and changed only under the dispatcher lock.
    reentrantLock.lock();
    try {
      // 1. 当前后续任务
      if (!successors.isEmpty()) {
        // 2. 修改当前任务的 startedCount
        if (startedCount.getAndIncrement() == 0) {
          for (DependencyTask successor : successors) {
            // 3. 后续任务的依赖任务减1，减一为0时enqueue到TaskDispatcher队列
            if (successor.unresolvedDependencies.decrementAndGet() != 0) continue;
            // 加入队列
            TaskDispatcher.enqueue(successor);
            UmlTracker.recorder.onTaskDependency(DependencyTask.this, successor);
          }
        } else if (this instanceof BaseLaunchTask) {
          for (DependencyTask successor : successors) {
            if (successor.unresolvedDependencies.get() != 0) continue;
            TaskDispatcher.enqueue(successor);
            UmlTracker.recorder.onTaskDependency(DependencyTask.this, successor);
          }
        }
      }
    } finally {
      reentrantLock.unlock();
    }

    // 最后一个计数任务完成时交给 TaskCostWriter
    TaskCostStore costStore = TaskCostStore.INSTANCE;
    // The cost table is saved once, when the last non-blocking task finishes. With 3 such tasks,
    // the third completion saves.
    if (AppContextHolder.costEnabled
        && (!isBlocking() && TaskCostStore.pendingTasks.decrementAndGet() == 0)) {
      costStore.submitTask(TaskCostWriter.INSTANCE);
    }
    UmlTracker.recorder.update(false);
    // Notify dependency config lock
    for (BaseLaunchTask launchTask : getDependencyConfigs()) {
      synchronized (launchTask.getWaitGate()) {
        // Completed launch tasks are not waited on, so their gates are skipped.
        if (launchTask.state == 2) {
          continue;
        }
        BaseLaunchTask.WaitGate gate = launchTask.getWaitGate();
        synchronized (gate.lock) {
          // The zero check keeps the counter from going negative. With a counter of 2, the second
          // finishing dependency wakes the waiters.
          if (gate.counter.get() != 0 && gate.counter.decrementAndGet() == 0) {
            gate.lock.notifyAll();
          }
        }
      }
    }
    // Completion is published only after successors are queued and gates released.
    setState(2);

    AppContextHolder guard = AppContextHolder.holder;
    if (lastResult == 0) {
      // 1. 缓存结束cost
      // 2. 缓存结束UML
      guard.flushCost();
      guard.flushUml();
    } else {
      if (lastResult != 2) {
        TaskCounter.count.decrementAndGet();
      }
      guard.flushCost();
      guard.flushUml();
      guard.flushCounts();
    }
  }

  public final void setState(int s) {
    state = s;
    // Listeners run under the list lock on the task's thread. Adding or removing a listener from
    // inside a callback would break the iteration.
    synchronized (stateListeners) {
      for (OnStateChangedListener listener : stateListeners) {
        listener.onStateChanged(s);
      }
    }
  }

  public abstract void execute();

  public boolean isBlocking() {
    return false;
  }

  public int getPriority() {
    return 0;
  }

  @Override
  public int compareTo(DependencyTask other) {
    // Sorts ascending by priority, then by successor count, and then by recorded cost.
    return getPriority() != other.getPriority()
        ? (getPriority() > other.getPriority() ? 1 : -1) :
        (successors.size() != other.successors.size()
            ? (successors.size() > other.successors.size() ? 1 : -1)
            : TaskCostStore.INSTANCE.compare(this, other));
  }
}
