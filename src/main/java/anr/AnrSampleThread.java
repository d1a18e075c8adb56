/*
 * Base loop for the ANR sampler threads: run() calls onStart once, then, while isSampling() holds,
 * calls sample(), records when the tick ended and sleeps for getSampleInterval(). Exceptions from
 * sample() are reported and the loop keeps going.
 */
package anr;

import android.os.SystemClock;

import tracing.AnrLogger;

public abstract class AnrSampleThread extends Thread {
   public long lastSampleTime;

   public abstract void sample(long delay, long reserved);

   public abstract long getSampleInterval();

   public abstract boolean isSampling();

   public abstract void onStart();

   @Override
   public void run() {
      this.onStart();

      while (this.isSampling()) {
         try {
            // delay is how late this tick is: if the last tick ended at 1000, the interval is 100
            // and now is 1130, the delay is 30. lastSampleTime starts at 0, so the first delay is
            // the uptime minus the interval; -1 is passed only when lastSampleTime is negative.
            this.sample(this.lastSampleTime >= 0L ? SystemClock.elapsedRealtime() - this.lastSampleTime - this.getSampleInterval() : -1L, -1L);
            this.lastSampleTime = SystemClock.elapsedRealtime();
         } catch (Throwable e) {
            this.getName();
            e.toString();
            AnrLogger.reportException("anr_sampling_exception", e);
         }

         try {
            Thread.sleep(this.getSampleInterval());
         } catch (Throwable e) {
            e.toString();
         }
      }

   }
}
