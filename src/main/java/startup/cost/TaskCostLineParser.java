/*
 * Parses one line of the cost file into TaskCostStore.taskCosts.
 */
package startup.cost;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TaskCostLineParser extends Lambda implements Function1 {
   public final TaskCostStore store;

   public TaskCostLineParser(TaskCostStore store) {
      super(1);
      this.store = store;
   }

   @Override
   public Object invoke(Object line) {
      this.invoke((String) line);
      return Unit.INSTANCE;
   }

   public final void invoke(String line) {
      // a line holds "taskName:cost"
      List<String> parts = StringsKt.split(line, new String[]{":"}, false, 0);
      // Lines without a colon are skipped. Only the first two parts are read, so "a:5:9" stores 5
      // for a, and a non-numeric cost throws and ends the whole load.
      if (parts.size() <= 1) {
         return;
      }
      // The first cost seen for a task name wins.
      TaskCostStore.taskCosts.putIfAbsent(parts.get(0), Long.parseLong(parts.get(1)));
   }
}
