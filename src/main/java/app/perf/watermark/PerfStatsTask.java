/*
 * Samples process and device performance figures, or returns one of a few simple values, depending
 * on the integer kind chosen at construction; five shared constants cover kinds 0 through 4. Kind
 * 3 does most of the work. It reads a memoized experiment flag, estimates this process's CPU usage
 * from a single top snapshot or from /proc counters depending on API level, and records frequency,
 * memory, thread, descriptor, native heap and temperature samples into the shared
 * ApiStatsHolder.stats object. Every throwable from a branch is rethrown unchecked.
 */
package app.perf.watermark;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Debug;
import android.os.Looper;
import android.text.TextUtils;


import com.velbeno.gifshow.app.AppPlugin;
import com.velbeno.networking.ApiStatisticsManager;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.ProcessStats;
import com.velbeno.utility.plugin.PluginManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import abtest.AbTestConfig;
import cpu.CpuUsageCache;
import app.connection.Intrinsics;
import logging.LogManager;
import app.logging2.ModuleLogger;
import app.perf.ApiStatsHolder;
import app.switches2.ExperimentClient;
import app.switches2.FeatureSwitches;
import app.util7.FdUtils;
import system.ResourceReceivedComparator;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class PerfStatsTask implements Function0 {

  public static final PerfStatsTask TYPE_ZERO = new PerfStatsTask(0);
  public static final PerfStatsTask TYPE_ONE = new PerfStatsTask(1);
  public static final PerfStatsTask TYPE_TWO = new PerfStatsTask(2);
  public static final PerfStatsTask TYPE_THREE = new PerfStatsTask(3);
  public static final PerfStatsTask TYPE_FOUR = new PerfStatsTask(4);
  /**
   * Chooses the branch in invoke(). Any value other than 0 to 3 falls through to the default
   * branch.
   */
  public final int kind;

  @Override
  public final Object invoke() {
    // Anything thrown by a branch, checked or not, leaves invoke() unchanged through sneakyThrow.
    try {
      switch (kind) {
        case 0:
          return 0L;
        case 1:
          {
            FeatureSwitches featureSwitches = FeatureSwitches.INSTANCE;
            // Passes false as the fallback when the jank-trace no-upload switch is read from the
            // experiment client.
            return Boolean.valueOf(
                ExperimentClient.getInstance()
                    .getBoolean(
                        FeatureSwitches.GeneralSwitchKey.JANK_TRACE_NO_UPLOAD.getKey(), false));
          }
        case 2:
          return PluginManager.get(AppPlugin.class).optApplicationTask();
        case 3:
          {
            ApiStatsHolder apiStatsHolder = ApiStatsHolder.INSTANCE;
            // monitorEnabled is resolved once and then memoized, so later calls skip the A/B
            // lookup and the abTestKeys registration even if the stored preference changes
            // afterwards.
            if (ApiStatsHolder.monitorEnabled == null) {
              AbTestConfig.abTestKeys.add("OmniPerfCpuUsageStatistic");
              boolean enabled;
              // With caching on, the first preference read is stored in AbTestConfig.cache under
              // the same key. With caching off, preferences are read each time monitorEnabled is
              // still unset.
              if (AbTestConfig.cacheEnabled) {
                ConcurrentHashMap cache = AbTestConfig.cache;
                Object cached = cache.get("omni_perf_cpu_usage_statistic");
                if (cached != null) {
                  enabled = (Boolean) cached;
                } else {
                  enabled = AbTestConfig.preferences.getBoolean("omni_perf_cpu_usage_statistic", false);
                  cache.put("omni_perf_cpu_usage_statistic", enabled);
                }
              } else {
                enabled = AbTestConfig.preferences.getBoolean("omni_perf_cpu_usage_statistic", false);
              }
              ApiStatsHolder.monitorEnabled = enabled;
            }
            Boolean bool = ApiStatsHolder.monitorEnabled;
            // A null or false flag skips only the CPU usage sample. The frequency, memory,
            // descriptor, heap and temperature samples after this block are recorded either way.
            if (bool != null ? bool.booleanValue() : false) {
              final int sdkInt = Build.VERSION.SDK_INT;
              float cpuUsage;
              // From API 26 the value comes from the top command. Older releases use the ratio of
              // /proc tick counters in the else branch.
              if (sdkInt >= Build.VERSION_CODES.O) {
                // Core count and pid string are cached in CpuUsageCache statics after the first
                // lookup. A core count below 1 means usage is unknown and gives -1.
                if (CpuUsageCache.coreCount < 1) {
                  CpuUsageCache.coreCount = ResourceReceivedComparator.getCpuCoreCount();
                }
                int coreCount = CpuUsageCache.coreCount;
                if (TextUtils.isEmpty(CpuUsageCache.pidString)) {
                  CpuUsageCache.pidString = String.valueOf(android.os.Process.myPid());
                }
                String pid = CpuUsageCache.pidString;
                if (coreCount < 1) {
                  cpuUsage = -1.0f;
                } else {
                  if (TextUtils.isEmpty(pid)) {
                    CpuUsageCache.pidString = String.valueOf(android.os.Process.myPid());
                  }
                  if (!TextUtils.isEmpty(CpuUsageCache.pidString)) {
                    // Reads this process's CPU column from one snapshot of "top".
                    Process processExec = null;
                    BufferedReader bufferedReader = null;
                    Float topUsage = null;
                    try {
                      // Scans one run of top. A line containing CPU sets the column index, and the
                      // first later row that starts with the pid as a whole token supplies the
                      // value.
                      processExec = Runtime.getRuntime().exec("top -n 1");
                      bufferedReader =
                          new BufferedReader(
                              new InputStreamReader(processExec != null ? processExec.getInputStream() : null));
                      int cpuColumn = -1;
                      while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                          break;
                        }
                        // Drops the bold marker, then trims characters up to ' ' from both ends.
                        String replaced = StringsKt.replace(line, "[1m", "", false);
                        int end = replaced.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        while (start <= end) {
                          boolean blank =
                              Intrinsics.compare(replaced.charAt(!startFound ? start : end), 32) <= 0;
                          if (!startFound) {
                            if (!blank) {
                              startFound = true;
                            } else {
                              start++;
                            }
                          } else {
                            if (!blank) {
                              break;
                            }
                            end--;
                          }
                        }
                        String trimmed = replaced.subSequence(start, end + 1).toString();
                        if (TextUtils.isEmpty(trimmed)) {
                          continue;
                        }
                        int headerColumn = -1;
                        // Only the first header token containing CPU is taken as the column. Such
                        // a line is never treated as a process row.
                        if (StringsKt.contains(trimmed, "CPU", false)) {
                          String[] headers = new Regex("\\s+").split(trimmed, 0).toArray(new String[0]);
                          for (int column = 0; column < headers.length; column++) {
                            if (StringsKt.contains(headers[column], "CPU", false)) {
                              headerColumn = column;
                              break;
                            }
                          }
                        }
                        if (headerColumn != -1) {
                          cpuColumn = headerColumn;
                          continue;
                        }
                        // The whitespace check after the prefix keeps pid 12 from matching a row
                        // for pid 123. Rows seen before any header are ignored because cpuColumn
                        // is still -1.
                        if (StringsKt.startsWith(trimmed, pid, false)
                            && (trimmed.length() == pid.length() || Character.isWhitespace(trimmed.charAt(pid.length())))
                            && cpuColumn != -1) {
                          String[] columns = new Regex("\\s+").split(trimmed, 0).toArray(new String[0]);
                          // A row with too few columns is skipped, and the scan continues in case
                          // a later row for the same pid fits.
                          if (columns.length <= cpuColumn) {
                            continue;
                          }
                          String usageText = columns[cpuColumn];
                          // A value such as 37% is cut to 37 before parsing. A value that fails to
                          // parse is caught below and leaves topUsage null.
                          if (StringsKt.endsWith(usageText, "%", false)) {
                            usageText =
                                usageText.substring(0, StringsKt.indexOf(usageText, "%", 0, false));
                          }
                          topUsage = Float.parseFloat(usageText);
                          break;
                        }
                      }
                    } catch (Exception e) {
                      e.printStackTrace();
                    } catch (Throwable th) {
                      if (bufferedReader != null) {
                        bufferedReader.close();
                      }
                      if (processExec != null) {
                        processExec.destroy();
                      }
                      throw th;
                    }
                    if (bufferedReader != null) {
                      bufferedReader.close();
                    }
                    if (processExec != null) {
                      processExec.destroy();
                    }
                    // Divides top's figure by the core count, so 160 on 8 cores gives 20. If no
                    // row was parsed the result is -1.
                    cpuUsage = topUsage != null ? topUsage / coreCount : -1.0f;
                  } else {
                    cpuUsage = -1.0f;
                  }
                }
              } else {
                // Computes a ratio of cumulative tick counts: this process's ticks over the system
                // total since boot.
                final int procPid = android.os.Process.myPid();
                long procUsageTime = -1L;
                long totalCpuTime = -1L;
                if (sdkInt < 26) {
                  try {
                    RandomAccessFile statFile = new RandomAccessFile("/proc/stat", "r");
                    long total = -1L;
                    try {
                      String statLine = statFile.readLine();
                      if (statLine != null) {
                        String[] fields = new Regex("\\s+").split(statLine, 0).toArray(new String[0]);
                        // Only a first line that is the aggregate cpu row with at least eight
                        // fields is used. Any other shape leaves the total at -1.
                        if (fields.length > 7 && Intrinsics.areEqual(fields[0], "cpu")) {
                          total = Long.parseLong(fields[1]) + Long.parseLong(fields[2])
                              + Long.parseLong(fields[3]) + Long.parseLong(fields[4])
                              + Long.parseLong(fields[5]) + Long.parseLong(fields[6])
                              + Long.parseLong(fields[7]);
                        }
                      }
                    } catch (Throwable th) {
                      // closeFinally closes the file before the throwable propagates. The outer
                      // catch then absorbs it, and totalCpuTime stays -1.
                      CloseableKt.closeFinally(statFile, th);
                      throw th;
                    }
                    CloseableKt.closeFinally(statFile, null);
                    totalCpuTime = total;
                  } catch (Throwable th) {
                    // An unreadable /proc/stat leaves the total unknown.
                  }
                }
                try {
                  File file = new File("/proc/self/stat");
                  Charset charset = Charsets.UTF_8;
                  InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file), charset);
                  BufferedReader statReader;
                  if ((Object) streamReader instanceof BufferedReader) {
                    statReader = (BufferedReader) (Object) streamReader;
                  } else {
                    statReader = new BufferedReader(streamReader, 8192);
                  }
                  long usage = -1L;
                  try {
                    Iterator iterator = TextStreamsKt.lineSequence(statReader).iterator();
                    while (iterator.hasNext()) {
                      String statLine = (String) iterator.next();
                      String[] fields = new Regex("\\s+").split(statLine, 0).toArray(new String[0]);
                      // At least 17 fields are required so that indices 13 to 16 exist. The line
                      // is used only when its first field equals this pid.
                      if (fields.length > 16 && TextUtils.equals(fields[0], String.valueOf(procPid))) {
                        // utime + stime + cutime + cstime
                        usage = Long.parseLong(fields[13]) + Long.parseLong(fields[14])
                            + Long.parseLong(fields[15]) + Long.parseLong(fields[16]);
                        break;
                      }
                    }
                  } catch (Throwable th) {
                    CloseableKt.closeFinally(statReader, th);
                    throw th;
                  }
                  CloseableKt.closeFinally(statReader, null);
                  procUsageTime = usage;
                } catch (Throwable th) {
                  // An unreadable /proc/self/stat leaves the process time unknown.
                }
                // A total of zero or -1 gives -1. A process time of -1 with a valid total gives a
                // small negative ratio, which the check below then discards.
                if (totalCpuTime > 0) {
                  cpuUsage = (procUsageTime * 1.0f) / totalCpuTime;
                } else {
                  cpuUsage = -1.0f;
                }
              }
              ApiStatsHolder.CpuUsageStat cpuUsageStat = ApiStatsHolder.stats.cpuUsage;
              final Float f = cpuUsage;
              Objects.requireNonNull(cpuUsageStat);
              // Negative values mean unknown usage and are not counted. Each accepted value adds 1
              // to sampleCount and its value to totalUsage.
              if (f != null && !(f.floatValue() < 0.0f)) {
                cpuUsageStat.sampleCount++;
                cpuUsageStat.totalUsage = f.floatValue() + cpuUsageStat.totalUsage;
              }
            }
            int cpuCoreCount = ApiStatsHolder.stats.cpuCoreCount;
            int avgFreq;
            int avgMaxFreq;
            // Averages each core's current and maximum frequency with integer division. For
            // example, two cores at 1000000 and 2000000 give 1500000. Without a known core count,
            // both averages are recorded as -1.
            if (cpuCoreCount > 0) {
              int curFreqSum = 0;
              int maxFreqSum = 0;
              for (int cpu = 0; cpu < cpuCoreCount; cpu++) {
                int curFreq =
                    ResourceReceivedComparator.readIntFile("/sys/devices/system/cpu/cpu" + cpu + "/cpufreq/scaling_cur_freq");
                int maxFreq =
                    ResourceReceivedComparator.readIntFile("/sys/devices/system/cpu/cpu" + cpu + "/cpufreq/cpuinfo_max_freq");
                curFreqSum += curFreq;
                maxFreqSum += maxFreq;
              }
              int coreCount = ApiStatsHolder.stats.cpuCoreCount;
              avgFreq = curFreqSum / coreCount;
              avgMaxFreq = maxFreqSum / coreCount;
            } else {
              avgMaxFreq = -1;
              avgFreq = -1;
            }
            final ApiStatsHolder.PerfStats perfStats = ApiStatsHolder.stats;
            perfStats.cpuFreq.addSample(avgFreq);
            perfStats.cpuMaxFreq.addSample(avgMaxFreq);
            ProcessStats.ProcessStatsSnapshot processStatsSnapshot = ProcessStats.getStats();
            // Free heap and available RAM are converted from bytes to megabytes by dividing by
            // 1048576. vssSize is divided by 1024.
            perfStats.memFreeMb.addSample(Runtime.getRuntime().freeMemory() / 1048576L);
            perfStats.ramAvailableMb.addSample(ProcessStats.getAvailableMemory(AppContextHolder.appContext) / 1048576L);
            perfStats.memVssMb.addSample(processStatsSnapshot.vssSize / 1024L);
            perfStats.threadCount.addSample(processStatsSnapshot.threadCount);
            FdUtils fdUtils = FdUtils.instance;
            // This throw leaves invoke() after the earlier samples have already been added, so a
            // main-thread call records a partial set.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
              throw new IllegalStateException("must not be called on the main thread.");
            }
            File fdDir = FdUtils.fdDir;
            File[] files;
            int fdCount;
            // A missing, non-directory or unlistable fd directory counts as zero descriptors.
            if (fdDir.exists() && fdDir.isDirectory() && (files = fdDir.listFiles()) != null) {
              fdCount = files.length;
            } else {
              fdCount = 0;
            }
            perfStats.fdCount.addSample(fdCount);
            perfStats.nativeHeapSize.addSample(Debug.getNativeHeapSize());
            perfStats.nativeHeapAllocatedSize.addSample(Debug.getNativeHeapAllocatedSize());
            perfStats.nativeHeapFreeSize.addSample(Debug.getNativeHeapFreeSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              Long.parseLong(Debug.getRuntimeStat("art.gc.gc-count"));
              Long.parseLong(Debug.getRuntimeStat("art.gc.gc-time"));
              Long.parseLong(Debug.getRuntimeStat("art.gc.blocking-gc-count"));
              Long.parseLong(Debug.getRuntimeStat("art.gc.blocking-gc-time"));
              Long.parseLong(Debug.getRuntimeStat("art.gc.bytes-freed"));
              Long.parseLong(Debug.getRuntimeStat("art.gc.bytes-allocated"));
              int gcCount = perfStats.gcStats.count;
            }
            long startTimeMillis = System.currentTimeMillis();
            // Registering a null receiver returns the current sticky battery intent without
            // subscribing. A null intent gives a temperature of 0.
            Intent intent = AppContextHolder.appContext
                .registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            float rawTemperature = intent != null ? intent.getIntExtra("temperature", 0) : 0.0F;
            ModuleLogger logger = LogManager.defaultLogger;
            long costTime = System.currentTimeMillis() - startTimeMillis;
            // The extra is in tenths of a degree, so 315 becomes 31.5, and it is stored truncated
            // to 31.
            float temperature = rawTemperature / 10.0F;
            logger.info("BatteryStatusManager",
                "getDeviceTemperature cost time = " + costTime + ", temperature = " + temperature);
            perfStats.temperature.addSample((int) temperature);
            return Unit.INSTANCE;
          }
        default:
          {
            ApiStatisticsManager apiStatisticsManager = ApiStatisticsManager.INSTANCE;
            // Handles every kind other than 0 to 3 and returns the helper's result cast to
            // SharedPreferences.
            return (SharedPreferences) aegon.chrome.base.i_2.preferences("FoundationPreferenceHelper");
          }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  public PerfStatsTask(int kind) {
    this.kind = kind;
  }

  // Rethrows checked exceptions without declaring them on invoke().
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original throwable is thrown as is. The
    // RuntimeException return type only lets callers write throw sneakyThrow(...) to satisfy flow
    // analysis.
    throw (T) thrown;
  }

}
