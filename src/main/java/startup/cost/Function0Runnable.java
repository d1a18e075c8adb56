package startup.cost;

import x90.a_2;

/**
 * Wraps a task so it can be handed to an ExecutorService as a Runnable.
 */
public final class Function0Runnable implements Runnable {
   public final a_2 task;

   public Function0Runnable(a_2 task) {
      this.task = task;
   }

   @Override
   public final void run() {
      this.task.invoke();
   }
}
