package startup.cost;

import java.util.List;

import l90.m_2;

import x90.l_2;

import y90.q_2;

public final class TaskCostLineParser extends q_2 implements l_2 {
   public final TaskCostStore store;

   public TaskCostLineParser(TaskCostStore store) {
      super(1);
      this.store = store;
   }

   @Override
   public Object invoke(Object line) {
      this.invoke((String) line);
      return m_2.a;
   }

   /**
    * Reads one "taskName:cost" line into the shared cost map.
    */
   public final void invoke(String line) {
      // a line holds "taskName:cost"
      List<String> parts = fa0.m_2.t0(line, new String[]{":"}, false, 0, 6);
      // Lines that split into fewer than two parts carry no cost and are skipped.
      if (parts.size() <= 1) {
         return;
      }
      // putIfAbsent keeps the first cost seen for a name, so later duplicate lines are ignored.
      TaskCostStore.taskCosts.putIfAbsent(parts.get(0), Long.parseLong(parts.get(1)));
   }
}
