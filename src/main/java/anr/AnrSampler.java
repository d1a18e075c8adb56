package anr;

import settings.AnrConfig;

import tracing.AnrMonitor;

/**
 * A sampling thread of the ANR monitor. Each round asks the monitor what the main thread does: while
 * it dispatches a message the round samples on dispatch, else on idle, with the token and start
 * times of that message or idle spell.
 */
public abstract class AnrSampler extends AnrSampleThread {
   public final AnrMonitor monitor;
   public final AnrConfig anrConfig;
   /** Whether the last round found the main thread busy. */
   public volatile boolean mainThreadBusy;
   /** The main thread's dispatch and idle tokens as the last round saw them. */
   public volatile long dispatchToken;
   public volatile long idleToken;

   public AnrSampler(AnrMonitor monitor, AnrConfig anrConfig) {
      this.monitor = monitor;
      this.anrConfig = anrConfig;
   }

   /** Samples while the main thread is idle; returns whether it is busy after all. */
   public abstract boolean sampleOnIdle(long token, long wallTime, long threadTime);

   public abstract void sampleOnDispatch(long token, long wallTime, long threadTime);

   @Override
   public long getSampleInterval() {
      return this.anrConfig.samplingInterval;
   }

   @Override
   public boolean isSampling() {
      return true;
   }

   @Override
   public void sample(long delay, long reserved) {
      AnrMonitor monitor = this.monitor;
      this.dispatchToken = monitor.dispatchToken;
      this.idleToken = monitor.idleToken;
      if (monitor.inDispatch) {
         this.sampleOnDispatch(monitor.dispatchToken, monitor.dispatchWallTime, monitor.dispatchThreadTime);
         this.mainThreadBusy = true;
      } else {
         this.mainThreadBusy = this.sampleOnIdle(monitor.idleToken, monitor.idleWallTime, monitor.idleThreadTime);
      }
   }
}
