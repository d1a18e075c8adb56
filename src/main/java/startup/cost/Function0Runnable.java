/*
 * Wraps a Kotlin no-argument function as a Runnable, discarding its result, so TaskCostStore can
 * submit it to an ExecutorService.
 */
package startup.cost;

import kotlin.jvm.functions.Function0;

public final class Function0Runnable implements Runnable {
   public final Function0 task;

   public Function0Runnable(Function0 task) {
      this.task = task;
   }

   @Override
   public final void run() {
      this.task.invoke();
   }
}
