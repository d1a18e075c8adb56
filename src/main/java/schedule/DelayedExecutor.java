/*
 * Runs each submitted runnable after a fixed delayMillis by posting it to the handler that
 * HandlerProvider.getHandler() returned at construction.
 */
package schedule;

import android.os.Handler;

import com.velbeno.utility.HandlerProvider;

public final class DelayedExecutor implements RunnableExecutor {
  public final long delayMillis;
  public final Handler handler;

  public DelayedExecutor(long delayMillis) {
    this.delayMillis = delayMillis;
    this.handler = HandlerProvider.getHandler();
  }

  @Override public void execute(Runnable runnable) {
    handler.postDelayed(runnable, delayMillis);
  }
}
