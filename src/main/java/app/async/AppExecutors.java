/*
 * Supplies the two executors that WorkManager's TaskExecutor contract asks for: a serial executor
 * wrapped around the given executor for background tasks, and a main-thread executor built on a
 * Handler bound to the main looper.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutorImpl;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class AppExecutors implements TaskExecutor {

  /**
   * Executor for background work.
   */
  public final SerialExecutorImpl backgroundExecutor;

  /**
   * Handler used to execute on main thread.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Each command is posted to the main looper's queue, so it runs later on the UI thread even when
   * execute is called from that thread.
   */
  public final Executor mainExecutor =
      new Executor() {
        @Override
        public void execute(Runnable command) {
          mainHandler.post(command);
        }
      };


  public AppExecutors(Executor executor) {
    backgroundExecutor = new SerialExecutorImpl(executor);
  }

  @Override
  public Executor getMainThreadExecutor() {
    return mainExecutor;
  }

  @Override
  public SerialExecutor getSerialTaskExecutor() {
    return backgroundExecutor;
  }

}
