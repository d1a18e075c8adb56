/*
 * Shared store for startup task costs: a concurrent map filled from taskCost.properties under the
 * app's files directory, a loaded flag, and a comparator that orders dependency tasks by wall time
 * once loading has succeeded. It also runs work on the executor in AppContextHolder, or on a new
 * thread when none is set. getCostFile needs AppContextHolder.context to be set first.
 */
package startup.cost;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.io.File;
import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import scheduler.AppContextHolder;


public final class TaskCostStore implements Comparator<DependencyTask> {
   /**
    * Set by TaskCostLoader after a successful load; until then, compare treats all tasks as equal.
    */
   public static volatile boolean loaded;
   public static final TaskCostStore INSTANCE = new TaskCostStore();
   /**
    * Maps task name to cost; it is filled with putIfAbsent, so a value already present wins over
    * the file's.
    */
   public static final ConcurrentHashMap<String, Long> taskCosts = new ConcurrentHashMap<>();
   public static final AtomicInteger pendingTasks = new AtomicInteger();

   /**
    * Throws NullPointerException when no context is set, and creates the parent directories on
    * each call, even if the file is absent.
    */
   public final File getCostFile() {
      Context context = AppContextHolder.context;
      if (context != null) {
         File file = new File(context.getFilesDir(), "performance/startup/scheduler/taskCost.properties");
         File parentFile = file.getParentFile();
         if (parentFile != null) {
            parentFile.mkdirs();
         }

         return file;
      } else {
         throw new NullPointerException();
      }
   }

   /**
    * Falls back to a started non-daemon thread when AppContextHolder has no executor.
    */
   public final void submitTask(Function0<Unit> task) {
      ExecutorService executor = AppContextHolder.executor;
      Future<?> future;
      if (executor != null) {
         future = executor.submit((Runnable) (task != null ? new Function0Runnable(task) : task));
      } else {
         future = null;
      }

      if (future == null) {
         ThreadsKt.thread(true, false, null, null, -1, task);
      }

   }

   @Override
   public int compare(DependencyTask left, DependencyTask right) {
      if (!loaded) {
         return 0;
      } else {
         long difference = left.wallTime - right.wallTime;
         return Math.abs(difference) > 2L ? (int) difference : 0;
      }
   }
}
