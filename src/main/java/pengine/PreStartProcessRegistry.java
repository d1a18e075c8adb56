/*
 * Holds a fixed table of process launch targets: five in MainPool, keyed ":tellefen0" through
 * ":tellefen4", and one in ExtraPool, keyed ":tellefen5". One registry is created in
 * Holder.DEFAULT and exposed through both NONE and INSTANCE. MainPool finds a target by a
 * substring match against a process name, and falls back to a round-robin pick driven by a shared
 * AtomicInteger when nothing matches.
 */
package pengine;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PreStartProcessRegistry {
   /**
    * NONE and INSTANCE refer to the same Holder.DEFAULT object; only Holder.NONE is null.
    */
   public static final PreStartProcessRegistry NONE = PreStartProcessRegistry.Holder.DEFAULT;
   public static final PreStartProcessRegistry INSTANCE;
   public Context context;
   public final PreStartProcessRegistry.MainPool mainPool = new PreStartProcessRegistry.MainPool();
   public final PreStartProcessRegistry.ExtraPool extraPool = new PreStartProcessRegistry.ExtraPool();

   static {
      PreStartProcessRegistry.Holder none = PreStartProcessRegistry.Holder.NONE;
      INSTANCE = PreStartProcessRegistry.Holder.DEFAULT;
   }

   /**
    * The marker argument is ignored; both pools are built by the field initializers.
    */
   public PreStartProcessRegistry(kotlin.jvm.internal.DefaultConstructorMarker marker) {
   }

   // The engine host reads the pools under these names.
   public final PreStartProcessRegistry.MainPool getEngineProcesses() { return this.mainPool; }

   public final PreStartProcessRegistry.ExtraPool getMainProcesses() { return this.extraPool; }

   /**
    * DEFAULT is created once, when Holder is initialized, which happens during this class's static
    * initialization.
    */
   public static final class Holder {
      public static final PreStartProcessRegistry.Holder NONE = null;
      public static final PreStartProcessRegistry DEFAULT = new PreStartProcessRegistry((kotlin.jvm.internal.DefaultConstructorMarker)null);
   }

   public final class MainPool {
      public List<? extends kotlin.Pair<String, ? extends ProcessLaunchTarget>> entries;
      /**
       * Shared by all callers; the atomic increment gives concurrent callers distinct values, so
       * consecutive calls spread across the five targets.
       */
      public AtomicInteger counter;

      // Round-robin over the pooled game processes.
      public final ProcessLaunchTarget getFirstLaunchTarget() {
         List<? extends kotlin.Pair<String, ? extends ProcessLaunchTarget>> list = this.entries;
         // The counter increments before use, so the first call picks index 1. For example, a
         // counter of 7 gives 7 % 5 = 2, which is ":tellefen2".
         return list.get(this.counter.incrementAndGet() % list.size()).getSecond();
      }

      /**
       * Matching is case-sensitive and checks whether processName contains the key. For example,
       * "app:tellefen3" matches only ":tellefen3", and the first match in list order wins. With no
       * match, the call consumes a round-robin step.
       */
      public final ProcessLaunchTarget findTarget(String processName) {
         List<? extends kotlin.Pair<String, ? extends ProcessLaunchTarget>> list = this.entries;
         ArrayList<kotlin.Pair<String, ? extends ProcessLaunchTarget>> matches = new ArrayList<>();
         for(kotlin.Pair<String, ? extends ProcessLaunchTarget> entry : list) {
            if(kotlin.text.StringsKt.contains(processName, entry.getFirst(), false)) {
               matches.add(entry);
            }
         }

         if(matches.isEmpty()) {
            return this.getFirstLaunchTarget();
         }

         return matches.get(0).getSecond();
      }

      public final List<? extends kotlin.Pair<String, ? extends ProcessLaunchTarget>> getProcessList() { return this.entries; }

      public final ProcessLaunchTarget getProcess(String processName) { return this.findTarget(processName); }

      public final ProcessLaunchTarget getDefaultProcess() { return this.getFirstLaunchTarget(); }

      public MainPool() {
         kotlin.Pair[] pairs = new kotlin.Pair[5];
         PreStartConfig1 target0 = new PreStartConfig1();
         pairs[0] = new kotlin.Pair<>(":tellefen0", target0);
         PreStartConfig2 target1 = new PreStartConfig2();
         pairs[1] = new kotlin.Pair<>(":tellefen1", target1);
         PreStartConfig3 target2 = new PreStartConfig3();
         pairs[2] = new kotlin.Pair<>(":tellefen2", target2);
         PreStartConfig4 target3 = new PreStartConfig4();
         pairs[3] = new kotlin.Pair<>(":tellefen3", target3);
         PreStartConfig5 target4 = new PreStartConfig5();
         pairs[4] = new kotlin.Pair<>(":tellefen4", target4);
         // The insertion-ordered map keeps the :tellefen0..4 order in entries. Both round-robin and
         // findTarget depend on that order.
         LinkedHashMap map = new LinkedHashMap<>(aegon.chrome.base.i_2.mapCapacity(5));
         kotlin.collections.MapsKt.putAll(map, pairs);
         // toList yields the pairs in map order, so index 0 holds ":tellefen0".
         this.entries = kotlin.collections.MapsKt.toList(map);
         // Starts at 0, so the counter's first increment gives 1.
         this.counter = new AtomicInteger();
      }
   }

   public final class ExtraPool {
      public List<? extends kotlin.Pair<String, ? extends ProcessLaunchTarget>> entries;

      public final List<? extends kotlin.Pair<String, ? extends ProcessLaunchTarget>> getProcessList() { return this.entries; }

      /**
       * A single entry with no counter, so this pool has no round-robin or lookup by name.
       */
      public ExtraPool() {
         kotlin.Pair[] pairs = new kotlin.Pair[1];
         PreStartConfig6 target5 = new PreStartConfig6();
         pairs[0] = new kotlin.Pair<>(":tellefen5", target5);
         LinkedHashMap map = new LinkedHashMap<>(aegon.chrome.base.i_2.mapCapacity(1));
         kotlin.collections.MapsKt.putAll(map, pairs);
         this.entries = kotlin.collections.MapsKt.toList(map);
      }
   }
}
