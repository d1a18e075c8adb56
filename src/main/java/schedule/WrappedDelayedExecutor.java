/*
 * Waits delayMillis on the HandlerProvider handler and then passes the runnable to
 * ActivityStack.execute. This is the executor used for asyncConsumeStrategy 2, with
 * asyncConsumeInterval as the delay.
 */
package schedule;

import android.os.Handler;

import com.velbeno.utility.HandlerProvider;

import threads.ActivityStack;

public final class WrappedDelayedExecutor implements RunnableExecutor {
  public final long delayMillis;
  public final Handler handler;

  public WrappedDelayedExecutor(long delayMillis) {
    this.delayMillis = delayMillis;
    this.handler = HandlerProvider.getHandler();
  }

  @Override public void execute(Runnable runnable) {
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        ActivityStack.execute(runnable);
      }
    }, delayMillis);
  }
}
