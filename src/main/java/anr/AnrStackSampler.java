/*
 * Captures the main thread's stack whenever the monitor signals a dispatch or idle phase, and
 * passes each sample, with its timing and capture cost, to the monitor. The main thread is
 * whichever thread constructs this object, and its ThreadState is shared with AnrOtherSampler.
 * onStart creates the StackSampler, so it must run before either callback.
 */
package anr;

import android.os.SystemClock;

import com.kwai.performance.stability.crash.monitor.internal.AnrHandler;
import com.kwai.performance.stability.crash.monitor.util.BacktraceUtil;

import settings.AnrConfig;

import threadinfo.ThreadState;

import tracing.AnrLogger;
import tracing.AnrMonitor;
import tracing.StackSampler;

import unwind.Backtrace;

public class AnrStackSampler extends AnrSampler {
   public StackSampler stackSampler;
   /**
    * Captured on the constructing thread, not on this sampler's own thread.
    */
   public final Thread mainThread = Thread.currentThread();
   public final ThreadState mainThreadInfo;

   @Override
   public void onStart() {
      this.stackSampler = new StackSampler(this.anrConfig.mAdvConfig);
   }

   public AnrStackSampler(AnrMonitor monitor, AnrConfig config) {
      super(monitor, config);
      this.mainThreadInfo = new ThreadState(this.mainThread, true);
      this.setName("AnrStackSample");
   }

   @Override
   public boolean sampleOnIdle(long token, long wallTime, long threadTime) {
      long elapsedRealtime = SystemClock.elapsedRealtime();
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      StackSampler.Sample sample = this.stackSampler.capture(this.mainThread);
      sample.threadState = this.mainThreadInfo;
      sample.token = token;
      sample.wallTime = wallTime;
      sample.threadTime = threadTime;
      // A stack-trace crash flagged by AnrHandler is reported, but the sample is still delivered.
      if (AnrHandler.getStackTraceCrashOccured()) {
         AnrLogger.reportException("anr_sampling_exception", new RuntimeException("getStackTrace crashed"));
      }

      sample.wallCost = SystemClock.elapsedRealtime() - elapsedRealtime;
      sample.cpuCost = SystemClock.currentThreadTimeMillis() - currentThreadTimeMillis;
      Backtrace backtrace = sample.backtrace;
      boolean idle;
      // Idle means parked in MessageQueue.nativePollOnce. The native backtrace is checked when
      // present, otherwise the top Java frame; an empty Java stack counts as busy.
      if (backtrace != null) {
         idle = BacktraceUtil.isNativePollOnce(backtrace);
      } else {
         Object[] stackTrace = sample.stackTrace;
         // the main thread is idle while it waits in the message queue
         idle = stackTrace.length != 0 && stackTrace[0].toString().contains("android.os.MessageQueue.nativePollOnce(Native Method)");
      }

      String idleInfo;
      if (idle) {
         idleInfo = AnrLogger.getInstance().getIdleInfo();
      } else {
         idleInfo = null;
      }

      sample.idleInfo = idleInfo;
      sample.idle = idle;
      this.monitor.onIdleSample(sample);
      // Returns true while the main thread is busy; idle info is fetched only for idle samples.
      return !idle;
   }

   @Override
   public void sampleOnDispatch(long token, long wallTime, long threadTime) {
      long elapsedRealtime = SystemClock.elapsedRealtime();
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      StackSampler.Sample sample = this.stackSampler.capture(this.mainThread);
      sample.threadState = this.mainThreadInfo;
      sample.token = token;
      sample.wallTime = wallTime;
      sample.threadTime = threadTime;
      sample.wallCost = SystemClock.elapsedRealtime() - elapsedRealtime;
      sample.cpuCost = SystemClock.currentThreadTimeMillis() - currentThreadTimeMillis;
      this.monitor.onDispatchSample(sample);
   }
}
