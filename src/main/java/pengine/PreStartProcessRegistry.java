package pengine;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fixed pools of game process slots: five in the main pool and one in the extra pool.
 */
public final class PreStartProcessRegistry {
   public static final PreStartProcessRegistry NONE = null;
   public static final PreStartProcessRegistry INSTANCE;
   public Context context;
   public final PreStartProcessRegistry.MainPool mainPool = new PreStartProcessRegistry.MainPool();
   public final PreStartProcessRegistry.ExtraPool extraPool = new PreStartProcessRegistry.ExtraPool();

   static {
      PreStartProcessRegistry.Holder none = PreStartProcessRegistry.Holder.NONE;
      // The single shared registry built by Holder.
      INSTANCE = PreStartProcessRegistry.Holder.DEFAULT;
   }

   public PreStartProcessRegistry(y90.m_2 marker) {
   }

   public static final class Holder {
      public static final PreStartProcessRegistry.Holder NONE = null;
      public static final PreStartProcessRegistry DEFAULT = new PreStartProcessRegistry((y90.m_2)null);
   }

   public final class MainPool {
      public List<? extends kotlin.Pair<String, ? extends ProcessLaunchTarget>> entries;
      public AtomicInteger counter;

      // Round-robin over the pooled game processes.
      public final ProcessLaunchTarget getFirstLaunchTarget() {
         List<? extends kotlin.Pair<String, ? extends ProcessLaunchTarget>> list = this.entries;
         // The counter increments before use, so the first call picks index 1. For example, a
         // counter of 7 gives 7 % 5 = 2, which is ":tellefen2".
         return list.get(this.counter.incrementAndGet() % list.size()).getSecond();
      }

      /**
       * Falls back to round-robin when no entry name matches. With several matches, the first in
       * pool order wins.
       */
      public final ProcessLaunchTarget findTarget(String processName) {
         List<? extends kotlin.Pair<String, ? extends ProcessLaunchTarget>> list = this.entries;
         ArrayList<kotlin.Pair<String, ? extends ProcessLaunchTarget>> matches = new ArrayList<>();
         for(kotlin.Pair<String, ? extends ProcessLaunchTarget> entry : list) {
            if(fa0.k_2.V(processName, entry.getFirst(), false, 2)) {
               matches.add(entry);
            }
         }

         if(matches.isEmpty()) {
            return this.getFirstLaunchTarget();
         }

         return matches.get(0).getSecond();
      }

      public MainPool() {
         kotlin.Pair[] pairs = new kotlin.Pair[5];
         Process0Target target0 = new Process0Target();
         pairs[0] = new kotlin.Pair<>(":tellefen0", target0);
         Process1Target target1 = new Process1Target();
         pairs[1] = new kotlin.Pair<>(":tellefen1", target1);
         Process2Target target2 = new Process2Target();
         pairs[2] = new kotlin.Pair<>(":tellefen2", target2);
         Process3Target target3 = new Process3Target();
         pairs[3] = new kotlin.Pair<>(":tellefen3", target3);
         Process4Target target4 = new Process4Target();
         pairs[4] = new kotlin.Pair<>(":tellefen4", target4);
         // The insertion-ordered map keeps the :tellefen0..4 order in entries. Both round-robin and
         // findTarget depend on that order.
         LinkedHashMap map = new LinkedHashMap<>(aegon.chrome.base.i_2.r(5));
         m90.z_2.G(map, pairs);
         this.entries = m90.y_2.K(map);
         this.counter = new AtomicInteger();
      }
   }

   public final class ExtraPool {
      public List<? extends kotlin.Pair<String, ? extends ProcessLaunchTarget>> entries;

      public ExtraPool() {
         kotlin.Pair[] pairs = new kotlin.Pair[1];
         Process5Target target5 = new Process5Target();
         pairs[0] = new kotlin.Pair<>(":tellefen5", target5);
         // A one-entry pool. Nothing here rotates through it.
         LinkedHashMap map = new LinkedHashMap<>(aegon.chrome.base.i_2.r(1));
         m90.z_2.G(map, pairs);
         this.entries = m90.y_2.K(map);
      }
   }
}
