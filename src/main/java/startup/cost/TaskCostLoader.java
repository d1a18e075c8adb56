package startup.cost;

import dispatcher.TaskDispatcher;

import java.io.File;

import l90.i_2;
import l90.m_2;

import v90.f_2;

import x90.a_2;

import y90.q_2;

public final class TaskCostLoader extends q_2 implements a_2 {
   public static final TaskCostLoader INSTANCE = new TaskCostLoader();

   public TaskCostLoader() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.loadTaskCosts();
      return m_2.a;
   }

   /**
    * Reads the cost file only when it exists. The dispatcher gets the costs first and loaded is
    * set after, so a throw anywhere in the try leaves loaded false and comparisons stay neutral.
    */
   public final void loadTaskCosts() {
      TaskCostStore store = TaskCostStore.INSTANCE;
      if (store.getCostFile().exists()) {
         try {
            File file = store.getCostFile();
            TaskCostLineParser parser = new TaskCostLineParser(store);
            // Each line of the file goes to the parser, which fills TaskCostStore.taskCosts.
            f_2.u(file, fa0.a_2.a, parser);
            TaskDispatcher.updateTaskCosts(TaskCostStore.taskCosts);
            TaskCostStore.loaded = true;
            i_2.constructor_impl(m_2.a);
         } catch (Throwable e) {
            i_2.constructor_impl(com.facebook.datasource.f_2.k(e));
         }
      }
   }
}
