/*
 * Samples the process's non-main threads for ANR diagnosis. On each tick, `sample` works out which
 * threads to track. It ranks threads read from the per-thread /proc stat files and binds Java
 * `Thread` objects from the system thread group to those entries by name. Thread names that match
 * configured patterns, or native ids listed in `lockBlockedStates`, are also tracked. It then
 * prunes stale or blacklisted entries and refreshes CPU and runtime statistics on fixed tick
 * multiples. The shared `threadStates` map is what `sampleOnDispatch` and `sampleOnIdle` read to
 * capture stacks and hand them to the `AnrMonitor`. `onStart` must run first, because it creates
 * the stack sampler those two methods use.
 */
package anr;

import android.os.Build;
import android.os.SystemClock;
import android.util.Pair;

import com.kwai.performance.stability.crash.monitor.anr.config.AnrAdvConfig;
import com.kwai.performance.stability.crash.monitor.util.BacktraceUtil;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import scheduling.CrashReport;

import settings.AnrConfig;
import settings.ThreadNameFilter;

import threadinfo.LockWaitState;
import threadinfo.RuntimeStatSampler;
import threadinfo.ThreadState;

import tracing.AnrLogger;
import tracing.AnrMonitor;
import tracing.StackSampler;

import util.ProcStat;
import util.SystemThreadGroupHolder;

/**
 * Sampler thread named "AnrOtherSample". Its state is only consistent when `sample` and the
 * dispatch or idle hooks are driven by the base sampler's schedule.
 */
public class AnrOtherSampler extends AnrSampler {
   public static final int ZERO_VALUE;
   /**
    * Compiled lazily from `config.samplingThreadList` on the first `sample` call. A name that
    * fully matches any pattern is tracked even outside the top-CPU rank. The array is empty when
    * the list is null or empty.
    */
   public Pattern[] samplingThreadPatterns;
   /**
    * Compiled together with `samplingThreadPatterns`. A tracked entry whose name fully matches one
    * of these is dropped, and its key is added to `ignoredThreadKeys`.
    */
   public Pattern[] blackThreadPatterns;
   public StackSampler stackSampler;
   public RuntimeStatSampler runtimeStat;
   /**
    * Maps a Java thread id to the "c.<tid>" key of the /proc entry it was bound to, so an
    * already-bound thread skips name matching on later refreshes.
    */
   public final Map<Long, String> threadIdToKey;
   /**
    * Tracked threads. The key is "c.<tid>" for entries found in /proc and "j.<java id>" for Java
    * threads that could not be bound to one. The constructor seeds it with the constructing
    * thread's tid mapped to the main thread info.
    */
   public final Map<String, ThreadState> threadStates;
   /**
    * Keyed by native thread id. This class only reads and removes entries; an entry keeps a "j."
    * thread tracked while it waits on a lock.
    */
   public final Map<Integer, LockWaitState> lockBlockedStates;
   /**
    * Keys blacklisted during pruning. This class never removes them, so the /proc scan skips such
    * a thread for the rest of the sampler's life.
    */
   public final Set<String> ignoredThreadKeys;
   /**
    * When true, `sample` skips all thread bookkeeping but still runs the base sampling and
    * advances `sampleCount`.
    */
   public volatile boolean paused;
   /**
    * Cleared when the system thread group cannot be obtained; `isSampling` reports it.
    */
   public boolean sampling;
   /**
    * Wall-clock ms of the last Java thread list refresh. The elapsed time since then goes to
    * `config.needUpdateThreadList`.
    */
   public long lastThreadListUpdate;
   /**
    * Wall-clock ms of the last /proc scan. Because it starts at 0, the first check sees the whole
    * epoch time as elapsed.
    */
   public long lastCpuListUpdate;
   /**
    * Number of completed `sample` ticks, used modulo the two interval multiples below.
    */
   public long sampleCount;
   /**
    * Tracked entries with no bound Java thread and nonzero utm+stm. It is recomputed in every
    * pruning pass and added to by the /proc scan. Java threads are only examined while it is
    * nonzero.
    */
   public int activeCpuThreadCount;
   public final AnrAdvConfig config;
   public final AnrStackSampler stackSampleThread;
   /**
    * Tick multiple for re-reading tracked threads' CPU stats: `focusThreadCpuInterval` /
    * `samplingInterval`, using integer division. For example, 1000 / 100 = 10 means every tenth
    * tick. It is used as a modulo divisor, so the interval must be at least `samplingInterval`.
    */
   public final int focusCpuSampleEvery;
   /**
    * Requires API 23 or higher and the config flag; when false, `runtimeStat` stays null.
    */
   public final boolean runtimeStatEnabled;
   /**
    * Tick multiple for runtime stat updates, computed the same way. For example, 500 / 100 = 5
    * gives ticks 0, 5, 10, and so on.
    */
   public final int runtimeSampleEvery;

   static {
      ZERO_VALUE = 0;
   }

   @Override
   public long getSampleInterval() {
      return super.getSampleInterval();
   }

   @Override
   public boolean isSampling() {
      if (this.anrConfig.disableSamplingWhenBlockEnable) {
         // When disableSamplingWhenBlockEnable is set, sampling still follows the sampling flag.
         return this.sampling;
      }
      return this.sampling;
   }

   @Override
   public void onStart() {
      AnrAdvConfig config = this.config;
      if (config.observeThreadByLock) {
         this.stackSampleThread.mainThreadInfo.lockChecker = new CrashReport(this);
      }

      this.stackSampler = new StackSampler(config);
      this.runtimeStat = this.runtimeStatEnabled ? new RuntimeStatSampler() : null;
   }

   @Override
   public void sample(long delay, long reserved) {
      // Both arrays are set together, so the patterns are compiled only on the first call.
      if (this.samplingThreadPatterns == null || this.blackThreadPatterns == null) {
         String[] samplingThreadList = this.config.samplingThreadList;
         if (samplingThreadList != null && samplingThreadList.length != 0) {
            List<Pattern> patterns = new ArrayList<>();
            for (String regex : this.config.samplingThreadList) {
               try {
                  // An invalid regex is reported and dropped, so the remaining patterns still
                  // apply.
                  patterns.add(Pattern.compile(regex));
               } catch (Throwable e) {
                  AnrLogger.reportException("invalid_reg_pattern", e);
               }
            }

            this.samplingThreadPatterns = patterns.toArray(new Pattern[0]);
         } else {
            this.samplingThreadPatterns = new Pattern[0];
         }

         String[] threadListBlack = this.config.threadListBlack;
         if (threadListBlack != null && threadListBlack.length != 0) {
            List<Pattern> patterns = new ArrayList<>();
            for (String regex : this.config.threadListBlack) {
               try {
                  patterns.add(Pattern.compile(regex));
               } catch (Throwable e) {
                  AnrLogger.reportException("invalid_reg_pattern", e);
               }
            }

            this.blackThreadPatterns = patterns.toArray(new Pattern[0]);
         } else {
            this.blackThreadPatterns = new Pattern[0];
         }
      }

      if (!this.paused) {
         long currentTimeMillis = System.currentTimeMillis();
         // Each entry in `procDir` is a thread directory. An unreadable or vanished thread is
         // skipped silently.
         if (this.config.needUpdateCpuList(currentTimeMillis - this.lastCpuListUpdate)) {
            this.lastCpuListUpdate = currentTimeMillis;
            List<ProcStat.ThreadStat> stats = new ArrayList<>();
            File[] files = ProcStat.procDir.listFiles();
            if (files != null) {
               Thread.currentThread().getName();
               for (File file : files) {
                  File statFile = new File(file, "stat");
                  try (RandomAccessFile reader = new RandomAccessFile(statFile, "r")) {
                     String line = reader.readLine();
                     if (line != null) {
                        ProcStat.ThreadStat stat = ProcStat.parse(line);
                        if (stat != null) {
                           stats.add(stat);
                        }
                     }
                  } catch (Throwable e) {
                  }
               }
            }

            // One timestamp is shared by every CPU update in this scan.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Rank counts position in this order, skipping filtered names and ignored keys.
            // Entries already tracked always take a rank.
            Collections.sort(stats, ThreadCpuTimeComparator.INSTANCE);
            int rank = 0;
            for (int index = 0; index < stats.size(); index++) {
               ProcStat.ThreadStat stat = stats.get(index);
               // "c." keys use the /proc thread id, "j." keys the Java thread id
               String key = new StringBuilder("c.").append(stat.tid).toString();
               if (!this.threadStates.containsKey(key)) {
                  if (!ThreadNameFilter.names.contains(stat.name) && !this.ignoredThreadKeys.contains(key)) {
                     rank++;
                     // With `topCpuThreadNum` 5, the first five ranked entries count as top
                     // entries and are tracked without needing a pattern match.
                     boolean inTop = rank <= this.config.topCpuThreadNum;
                     boolean focused = false;
                     if (!inTop) {
                        for (Pattern pattern : this.samplingThreadPatterns) {
                           if (pattern.matcher(stat.name).matches()) {
                              focused = true;
                              break;
                           }
                        }
                     }

                     int threadIdWhenBlocked;
                     if (this.threadStates.get(key) != null) {
                        threadIdWhenBlocked = this.threadStates.get(key).threadIdWhenBlocked;
                     } else {
                        threadIdWhenBlocked = 0;
                     }

                     boolean blockedByLock = this.config.observeThreadByLock && threadIdWhenBlocked != 0;
                     // A new entry is kept only if it ranks in the top entries, matches a sampling
                     // pattern (marked `focus`), or is lock-blocked.
                     if (inTop || focused || blockedByLock) {
                        ThreadState threadState = new ThreadState();
                        if (focused) {
                           threadState.focus = true;
                        } else if (blockedByLock) {
                           threadState.threadIdWhenBlocked = threadIdWhenBlocked;
                        }

                        threadState.topIndex = rank;
                        threadState.updateCpu(stat, elapsedRealtime);
                        this.threadStates.put(key, threadState);
                        // Counts a new entry that has used any CPU at all, which later lets Java
                        // threads be examined in this same tick.
                        if (stat.stm + stat.utm != 0L) {
                           ++this.activeCpuThreadCount;
                        }
                     }
                  }
               } else {
                  // Already-tracked entries get their rank and CPU refreshed whether or not they
                  // would pass the filters now.
                  rank++;
                  ThreadState threadState = this.threadStates.get(key);
                  if (threadState != null) {
                     threadState.topIndex = rank;
                     threadState.updateCpu(stat, elapsedRealtime);
                  }
               }
            }
         }

         boolean threadListUpdated;
         // `&&` binds tighter than `||`: a refresh happens whenever lock waits are pending, or
         // else when the interval has elapsed.
         if (this.config.observeThreadByLock && !this.lockBlockedStates.isEmpty() || this.config.needUpdateThreadList(currentTimeMillis - this.lastThreadListUpdate)) {
            this.lastThreadListUpdate = currentTimeMillis;
            // The system thread group is read by reflection and cached in the holder. A failure
            // leaves it null, and the next refresh tries again.
            if (SystemThreadGroupHolder.field == null) {
               try {
                  (SystemThreadGroupHolder.field = ThreadGroup.class.getDeclaredField("systemThreadGroup")).setAccessible(true);
               } catch (Throwable e) {
               }
            }

            if (SystemThreadGroupHolder.group == null) {
               Field groupField = SystemThreadGroupHolder.field;
               if (groupField != null) {
                  try {
                     SystemThreadGroupHolder.group = (ThreadGroup) groupField.get(null);
                  } catch (Throwable e) {
                  }
               }
            }

            ThreadGroup systemGroup = SystemThreadGroupHolder.group;
            Pair<Thread[], Integer> threads;
            if (systemGroup == null) {
               threads = null;
            } else {
               int activeCount = systemGroup.activeCount();
               // Allocates 1.5 times `activeCount`, which is only an estimate, because `enumerate`
               // silently drops threads that don't fit. For example, 40 threads gives 60 slots.
               // The returned count marks the filled prefix.
               Thread[] threadArray = new Thread[activeCount / 2 + activeCount];
               int count = SystemThreadGroupHolder.group.enumerate(threadArray);
               threads = new Pair<>(threadArray, count);
            }

            if (threads == null) {
               // Without the system group, no Java thread can be bound, so the sampler reports
               // that it is not sampling.
               this.getName();
               this.sampling = false;
            } else {
               for (int index = 0; index < threads.second; index++) {
                  Thread thread = threads.first[index];
                  String name = thread.getName();
                  // Java threads are only examined while at least one unbound entry has used CPU.
                  if (!ThreadNameFilter.names.contains(name) && this.activeCpuThreadCount != 0) {
                     boolean linked;
                     if (this.config.isEnableCpuSampling()) {
                        long id = thread.getId();
                        // For a thread never bound, `get` returns null, and
                        // `HashMap.containsKey(null)` is false, so the thread goes on to name
                        // matching.
                        if (!this.threadStates.containsKey(this.threadIdToKey.get(id))) {
                           String threadName = thread.getName();
                           ThreadState match = null;
                           for (String key : this.threadStates.keySet()) {
                              ThreadState candidate = this.threadStates.get(key);
                              // Only entries not yet bound to a `Thread` are candidates. The first
                              // match in `HashMap` iteration order wins, so duplicate names bind
                              // in no fixed order.
                              if (candidate == null || candidate.thread != null) {
                                 continue;
                              }

                              // longer Java names only match the /proc name by prefix
                              if (threadName.length() <= 15 ? threadName.equals(candidate.info.name)
                                    : threadName.startsWith(candidate.info.name)) {
                                 match = candidate;
                              }

                              if (match != null) {
                                 break;
                              }
                           }

                           if (match != null) {
                              // Binding the thread makes the entry eligible for stack capture, and
                              // the id mapping stops it being matched again.
                              match.thread = thread;
                              this.threadIdToKey.put(id, new StringBuilder("c.").append(match.info.tid).toString());
                           }

                           linked = match != null;
                        } else {
                           linked = true;
                        }
                     } else {
                        linked = false;
                     }

                     // Reached when CPU sampling is off or no /proc entry matched. The thread is
                     // tracked under a "j." key if it matches a sampling pattern.
                     if (!linked) {
                        String key = new StringBuilder("j.").append(thread.getId()).toString();
                        if (!this.threadStates.containsKey(key)) {
                           for (Pattern pattern : this.samplingThreadPatterns) {
                              if (pattern.matcher(name).matches()) {
                                 this.threadStates.put(key, new ThreadState(thread));
                                 break;
                              }
                           }

                           if (this.config.observeThreadByLock && !this.lockBlockedStates.isEmpty()) {
                              // A thread whose native id appears in `lockBlockedStates` is tracked
                              // too. This replaces any pattern entry just stored under the same
                              // key.
                              int blockedThreadId = BacktraceUtil.getNativeThreadId(thread);
                              if (this.lockBlockedStates.containsKey(blockedThreadId)) {
                                 ThreadState threadState = new ThreadState(thread);
                                 threadState.threadIdWhenBlocked = blockedThreadId;
                                 this.threadStates.put(key, threadState);
                              }
                           }
                        }
                     }
                  }
               }
            }

            threadListUpdated = true;
         } else {
            threadListUpdated = false;
         }

         // Pruning pass. Removals are collected and applied after the loop, so the `keySet`
         // iteration is never changed under it.
         this.activeCpuThreadCount = 0;
         List<String> removedKeys = new ArrayList<>();
         for (String key : this.threadStates.keySet()) {
            ThreadState threadState = this.threadStates.get(key);
            if (threadState == null) {
               removedKeys.add(key);
               continue;
            }

            // A lock-blocked entry is dropped when its wait is no longer listed. It is also
            // dropped when neither the wait's dispatch token nor its idle token matches the
            // sampler's current one; in that case the stale wait record is removed as well.
            if (this.config.observeThreadByLock && threadState.threadIdWhenBlocked != 0) {
               if (this.lockBlockedStates.isEmpty() || !this.lockBlockedStates.containsKey(threadState.threadIdWhenBlocked)) {
                  removedKeys.add(key);
                  continue;
               }

               LockWaitState lockWaitState = this.lockBlockedStates.get(threadState.threadIdWhenBlocked);
               if (lockWaitState != null && lockWaitState.dispatchToken != this.dispatchToken && lockWaitState.idleToken != this.idleToken) {
                  removedKeys.add(key);
                  this.lockBlockedStates.remove(threadState.threadIdWhenBlocked);
                  continue;
               }
            }

            // Entries that no longer need focus at this top-N size are dropped, along with any
            // lock wait recorded for their native id.
            if (threadState.isNoNeedToFocus(this.config.topCpuThreadNum)) {
               removedKeys.add(key);
               int threadIdWhenBlocked = threadState.threadIdWhenBlocked;
               if (this.lockBlockedStates.containsKey(threadIdWhenBlocked)) {
                  this.lockBlockedStates.remove(threadIdWhenBlocked);
               }
               continue;
            }

            // The /proc name is used when present, else the Java thread name. A blacklisted key is
            // both removed now and ignored by future /proc scans.
            for (Pattern pattern : this.blackThreadPatterns) {
               ProcStat.ThreadStat info = threadState.info;
               if (pattern.matcher(info != null ? info.name : threadState.thread.getName()).matches()) {
                  this.ignoredThreadKeys.add(key);
                  removedKeys.add(key);
                  break;
               }
            }

            // Only unbound /proc entries count toward `activeCpuThreadCount`, the same rule the
            // /proc scan applies.
            if (threadState.thread == null) {
               ProcStat.ThreadStat info = threadState.info;
               if (info != null && info.utm + info.stm != 0L) {
                  ++this.activeCpuThreadCount;
               }
            }
         }

         for (String key : removedKeys) {
            this.threadStates.remove(key);
         }

         // CPU stats of tracked /proc entries are re-read only on ticks without a thread list
         // refresh. With a multiple of 10, these are ticks 0, 10, 20, and so on.
         if (!threadListUpdated && this.config.isEnableCpuSampling() && this.sampleCount % this.focusCpuSampleEvery == 0L) {
            for (ThreadState threadState : this.threadStates.values()) {
               if (threadState.info == null) {
                  continue;
               }

               long elapsedRealtime = SystemClock.elapsedRealtime();
               int tid = threadState.info.tid;
               File statFile = new File(ProcStat.procDir, tid + "/stat");
               ProcStat.ThreadStat stat;
               // A thread that has exited makes the read fail; its entry then keeps its previous
               // CPU values.
               try (RandomAccessFile reader = new RandomAccessFile(statFile, "r")) {
                  String line = reader.readLine();
                  stat = line != null ? ProcStat.parse(line) : null;
               } catch (Throwable e) {
                  stat = null;
               }

               if (stat != null) {
                  threadState.updateCpu(stat, elapsedRealtime);
               }
            }
         }

         // Only one token is real at a time: the dispatch token while the monitor is dispatching,
         // otherwise the idle token, with -1 for the other.
         if (this.runtimeStatEnabled && this.sampleCount % this.runtimeSampleEvery == 0L) {
            RuntimeStatSampler runtimeStat = this.runtimeStat;
            long currentDispatchToken = this.monitor.inDispatch ? this.monitor.dispatchToken : -1L;
            runtimeStat.updateStat(currentDispatchToken, this.monitor.inDispatch ? -1L : this.monitor.idleToken, this.config.runtimeCheckToken);
            // Without token checking, the stats go straight to the diagnosis target here. With it,
            // they are synced from `sampleOnDispatch` and `sampleOnIdle` instead.
            if (!this.anrConfig.mAdvConfig.runtimeCheckToken) {
               this.monitor.diagnosis.target.update(this.runtimeStat);
               this.runtimeStat.afterSyncToTarget();
            }
         }
      }

      // Base sampling runs every tick, even when paused. The counter is incremented afterwards, so
      // the first tick uses 0 and passes both modulo checks.
      super.sample(delay, reserved);
      ++this.sampleCount;
   }

   public AnrOtherSampler(AnrMonitor monitor, AnrConfig anrConfig, AnrStackSampler stackSampleThread) {
      // Pre-registers the main thread info under the constructing thread's tid, so the /proc scan
      // treats it as already tracked and only refreshes its rank and CPU.
      super(monitor, anrConfig);
      this.threadIdToKey = new HashMap<>();
      this.threadStates = new HashMap<>();
      this.lockBlockedStates = new HashMap<>();
      this.ignoredThreadKeys = new HashSet<>();
      this.paused = false;
      this.sampling = true;
      this.lastThreadListUpdate = 0L;
      this.lastCpuListUpdate = 0L;
      this.sampleCount = 0L;
      this.activeCpuThreadCount = 0;
      this.setName("AnrOtherSample");
      this.config = anrConfig.mAdvConfig;
      this.stackSampleThread = stackSampleThread;
      this.threadStates.put(new StringBuilder("c.").append(android.os.Process.myTid()).toString(), stackSampleThread.mainThreadInfo);
      this.focusCpuSampleEvery = this.config.focusThreadCpuInterval / this.anrConfig.samplingInterval;
      // Sets a size limit on `ThreadState` through a static call, so it affects every instance.
      ThreadState.setMaxPairSize(this.config.cpuInfoPairMaxSize);
      this.runtimeStatEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.config.isEnableRuntimeStatSampling();
      this.runtimeSampleEvery = this.config.runtimeSamplingInterval / this.anrConfig.samplingInterval;
   }

   @Override
   public void sampleOnDispatch(long token, long wallTime, long threadTime) {
      // With token checking, runtime stats are synced here as dispatch-side data.
      if (this.runtimeStatEnabled && this.anrConfig.mAdvConfig.runtimeCheckToken) {
         this.monitor.syncRuntimeStat(true, this.runtimeStat);
         this.runtimeStat.afterSyncToTarget();
      }

      if (!this.config.isEnableMultiThreadSamplingOnDispatch()) {
         return;
      }

      // `threadStates` is read here without a copy, so this relies on `sample` not running
      // concurrently with the hook.
      for (ThreadState threadState : this.threadStates.values()) {
         if (!threadState.needTrace() || !threadState.thread.isAlive() || threadState.thread == Thread.currentThread()) {
            continue;
         }

         long elapsedRealtime = SystemClock.elapsedRealtime();
         long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
         StackSampler.Sample sample = this.stackSampler.capture(threadState.thread);
         sample.token = token;
         sample.threadState = threadState;
         sample.wallCost = SystemClock.elapsedRealtime() - elapsedRealtime;
         sample.cpuCost = SystemClock.currentThreadTimeMillis() - currentThreadTimeMillis;
         this.monitor.onDispatchSample(sample);
      }
   }

   @Override
   public boolean sampleOnIdle(long token, long wallTime, long threadTime) {
      // With token checking, runtime stats are synced here as idle-side data.
      if (this.runtimeStatEnabled && this.anrConfig.mAdvConfig.runtimeCheckToken) {
         this.monitor.syncRuntimeStat(false, this.runtimeStat);
         this.runtimeStat.afterSyncToTarget();
      }

      if (!this.config.isEnableMultiThreadSamplingOnIdle()) {
         return false;
      }

      for (ThreadState threadState : this.threadStates.values()) {
         if (!threadState.needTrace() || !threadState.thread.isAlive() || threadState.thread == Thread.currentThread()) {
            continue;
         }

         long elapsedRealtime = SystemClock.elapsedRealtime();
         long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
         StackSampler.Sample sample = this.stackSampler.capture(threadState.thread);
         sample.token = token;
         sample.threadState = threadState;
         sample.wallCost = SystemClock.elapsedRealtime() - elapsedRealtime;
         sample.cpuCost = SystemClock.currentThreadTimeMillis() - currentThreadTimeMillis;
         sample.idle = !this.stackSampleThread.mainThreadBusy;
         this.monitor.onIdleSample(sample);
      }

      return this.stackSampleThread.mainThreadBusy;
   }
}
