/*
 * Sampling thread that never stops on its own: every config.checkTimeInterval it reports how late
 * it woke up to the monitor's diagnosis target.
 */
package anr;

import settings.AnrConfig;

import tracing.AnrMonitor;

public class AnrCheckThread extends AnrSampleThread {
   public final AnrMonitor monitor;
   public final AnrConfig config;

   @Override
   public boolean isSampling() {
      return true;
   }

   @Override
   public long getSampleInterval() {
      return this.config.checkTimeInterval;
   }

   @Override
   public void sample(long delay, long reserved) {
      // A delay of -1 marks a tick with no measured delay, and such a tick is not reported.
      if (delay != -1L) {
         this.monitor.diagnosis.target.update(delay);
      }

   }

   @Override
   public void onStart() {
   }

   public AnrCheckThread(AnrMonitor monitor, AnrConfig config) {
      this.monitor = monitor;
      this.config = config;
      this.setName("AnrCheckTime");
   }
}
