/*
 * Loads saved task costs: when the cost file exists, it feeds each line to TaskCostLineParser,
 * passes the filled map to TaskDispatcher and sets TaskCostStore.loaded. Any failure, such as a
 * malformed number, is caught. Lines read before the failure stay in the map, but the dispatcher
 * is not updated and loaded stays false.
 */
package startup.cost;

import dispatcher.TaskDispatcher;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import result.KotlinResult;

public final class TaskCostLoader extends Lambda implements Function0 {
   public static final TaskCostLoader INSTANCE = new TaskCostLoader();

   public TaskCostLoader() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.loadTaskCosts();
      return Unit.INSTANCE;
   }

   public final void loadTaskCosts() {
      TaskCostStore store = TaskCostStore.INSTANCE;
      if (store.getCostFile().exists()) {
         try {
            File file = store.getCostFile();
            TaskCostLineParser parser = new TaskCostLineParser(store);
            FilesKt.forEachLine(file, Charsets.UTF_8, parser);
            TaskDispatcher.updateTaskCosts(TaskCostStore.taskCosts);
            TaskCostStore.loaded = true;
            KotlinResult.constructor_impl(Unit.INSTANCE);
         } catch (Throwable e) {
            KotlinResult.constructor_impl(ResultKt.createFailure(e));
         }
      }
   }
}
