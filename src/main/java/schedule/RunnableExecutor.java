/*
 * The contract for the executors that TtiStrategy uses to run secondary-queue tasks.
 */
package schedule;

public interface RunnableExecutor {
  void execute(Runnable runnable);
}
