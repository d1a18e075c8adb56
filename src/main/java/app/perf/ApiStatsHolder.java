/*
 * Keeps one process-wide set of performance counters and decides whether collection runs at all.
 * isEnabled reads two A/B test flags once each, caches them in static fields, and is true only
 * when both are set. Building the shared PerfStats hands a MemoryCollectTask to ActivityStack when
 * enabled. startCollect then drives CostCollector on an RxJava interval on the IO scheduler, while
 * other classes such as BatteryReceiver write into the same stats object. The counter classes each
 * accumulate a count and a sum and print their mean as text.
 */
package app.perf;

import abtest.AbTestConfig;
import app.switches2.StartupFlagSupplier;
import threads.ActivityStack;
import schedulers.AppSchedulers;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import kotlin.LazyKt;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 存放性能统计数据
 */
public final class ApiStatsHolder {

    /**
     * Counters for one collection run. The initializer block runs after the field initializers, so
     * the task receives this object with enabled and the stat fields assigned.
     */
    public static final class PerfStats {

        /**
         * Checked by BatteryReceiver before it writes any battery field; it starts false.
         */
        public boolean enabled = false;
        public long intervalMs;

        /**
         * -1 marks a value not yet collected, the same value the stat classes print when they hold
         * no samples.
         */
        public int cpuCoreCount = -1;

        /**
         * These three stay -1 until a battery broadcast arrives while enabled is true.
         */
        public int batteryLevel = -1;
        public int batteryTemperature = -1;
        public int batteryPlugged = -1;

        // CPU
        public final CpuUsageStat cpuUsage = new CpuUsageStat("cpuUsage");
        public final IntStat cpuFreq = new IntStat("cpuFreq");
        public final IntStat cpuMaxFreq = new IntStat("cpuMaxFreq");

        // System memory
        public final LongStat ramAvailableMb = new LongStat("RamAvailableMbSize");
        /**
         * 空闲内存
         */
        public final LongStat memFreeMb = new LongStat("MemFreeMbSize");
        /**
         * virtual memory size
         */
        public final LongStat memVssMb = new LongStat("memVssMbSize");

        // Other
        public final IntStat threadCount = new IntStat("threadCnt");
        public final IntStat temperature = new IntStat("temperature");
        public final IntStat fdCount = new IntStat("fd_count");
        public final IntStat gcStats = new IntStat("gcCount");
        public final LongStat nativeHeapSize = new LongStat("nativeHeapSize");
        public final LongStat nativeHeapAllocatedSize = new LongStat("nativeHeapAllocatedSize");
        public final LongStat nativeHeapFreeSize = new LongStat("nativeHeapFreeSize");
        public final LongStat collectCostCpuTime = new LongStat("collectCostCpuTime");
        public final LongStat collectCostWallTime = new LongStat("collectCostWallTime");
        public int cpuSampleCount;

        {
            // This runs while the static stats field is being built, so it is usually where the
            // two flags are first read and cached.
            if (ApiStatsHolder.isEnabled()) {
                ActivityStack.execute(new MemoryCollectTask(this));
            }
            // Set whatever the flag says, and only after the task has been handed to
            // ActivityStack.
            intervalMs = 1000L;
        }
    }

    /**
     * The type token StartupFlagSupplier hands out for the collection config (a JSON object).
     */
    public static final class ConfigTypeToken extends TypeToken<JsonObject> {
    }

    /**
     * 一些Int统计数据，包含name，count，sum
     */
    public static final class IntStat {
        public final String name;
        public int count;
        public int sum;

        public IntStat(String str) {
            this.name = str;
        }

        /**
         * Null and negative samples are dropped so they do not skew the mean; adding 5, -1 and 7
         * leaves count 2 and sum 12.
         */
        public final void addSample(Integer num) {
            int intValue;
            if (num != null && (intValue = num.intValue()) >= 0) {
                this.count++;
                this.sum += intValue;
            }
        }

        public String toString() {
            StringBuilder append = new StringBuilder().append(this.name).append(": ");
            int i = this.count;
            // Truncated integer mean, or -1 with no samples: count 2 and sum 13 prints the name
            // followed by 6.
            return append.append(i < 1 ? -1 : this.sum / i).toString();
        }
    }

    /**
     * 一些Long统计数据，包含name，count，sum
     */
    public static final class LongStat {
        public final String name;
        public int count;
        public long sum;

        public LongStat(String str) {
            this.name = str;
        }

        public final void addSample(Long l) {
            long longValue;
            // Same filter as IntStat: null or negative values are not counted.
            if (l != null && (longValue = l.longValue()) >= 0) {
                this.count++;
                this.sum += longValue;
            }
        }

        public String toString() {
            StringBuilder append = new StringBuilder().append(this.name).append(": ");
            int i = this.count;
            // Same rule as IntStat with long arithmetic; zero samples prints -1.
            return append.append(i < 1 ? -1L : this.sum / i).toString();
        }
    }

    /**
     * CPU使用情况的统计
     */
    public static final class CpuUsageStat {
        public float totalUsage;
        public int sampleCount;

        /**
         * The argument is ignored; toString always uses the label cpuUsage.
         */
        public CpuUsageStat(String str) {
        }

        public String toString() {
            StringBuilder append = new StringBuilder().append("cpuUsage").append(": ");
            int i = this.sampleCount;
            // Float mean of the summed usage: totalUsage 150.0 over 3 samples prints 50.0, and
            // zero samples prints -1.0.
            return append.append(i < 1 ? -1.0f : this.totalUsage / i).toString();
        }
    }

    public static final ApiStatsHolder INSTANCE = null;
    /**
     * 监测配置开关，并设置了缓存
     */
    public static Boolean perfStatEnabled;
    public static Boolean monitorEnabled;
    public static Boolean consumeMonitorEnabled;
    public static final Lazy lazyScheduler = LazyKt.lazy(StartupFlagSupplier.twoInstance);

    /**
     * Single shared instance; its initializer runs during class initialization and may start a
     * MemoryCollectTask then.
     */
    public static final PerfStats stats = new PerfStats();
    /**
     * Holds the current interval subscription; stopCollect disposes it but leaves the reference in
     * place.
     */
    public static Disposable collectDisposable;

    /**
     * 停止收集
     */
    public static final void stopCollect() {
        // Disposing an RxJava subscription a second time has no effect, so repeated calls are
        // harmless.
        Disposable disposable = collectDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 当前是否监测
     */
    public static final boolean isEnabled() {
        // Each flag is resolved only while its static field is null; once set, the cached Boolean
        // is returned without touching AbTestConfig.
        Boolean bool = perfStatEnabled;
        boolean z = false;
        if (bool == null) {
            // Records the flag's key name as accessed before its value is resolved.
            AbTestConfig.accessedKeys.add("OmniPerfStatistic");
            boolean booleanValue;
            // With caching on, the first preference read is stored in AbTestConfig.cache so later
            // lookups skip the preferences; a missing preference reads as false.
            if (AbTestConfig.cacheEnabled) {
                ConcurrentHashMap cache = AbTestConfig.cache;
                Object cached = cache.get("omni_perf_statistic");
                if (cached != null) {
                    booleanValue = (Boolean) cached;
                } else {
                    booleanValue = AbTestConfig.preferences.getBoolean("omni_perf_statistic", false);
                    cache.put("omni_perf_statistic", booleanValue);
                }
            } else {
                booleanValue = AbTestConfig.preferences.getBoolean("omni_perf_statistic", false);
            }
            perfStatEnabled = booleanValue;
        }
        // Same lookup for the second flag under its own keys.
        if (consumeMonitorEnabled == null) {
            AbTestConfig.accessedKeys.add("ConsumeOmniMonitor");
            boolean booleanValue;
            if (AbTestConfig.cacheEnabled) {
                ConcurrentHashMap cache = AbTestConfig.cache;
                Object cached = cache.get("CONSUME_OMNI_MONITOR");
                if (cached != null) {
                    booleanValue = (Boolean) cached;
                } else {
                    booleanValue = AbTestConfig.preferences.getBoolean("CONSUME_OMNI_MONITOR", false);
                    cache.put("CONSUME_OMNI_MONITOR", booleanValue);
                }
            } else {
                booleanValue = AbTestConfig.preferences.getBoolean("CONSUME_OMNI_MONITOR", false);
            }
            consumeMonitorEnabled = booleanValue;
        }
        Boolean bool2 = perfStatEnabled;
        // Both flags must be true: perf stats on with the consume monitor off gives false.
        if (bool2 != null ? bool2.booleanValue() : false) {
            Boolean bool3 = consumeMonitorEnabled;
            if (bool3 != null ? bool3.booleanValue() : false) {
                z = true;
            }
        }
        return z;
    }

    /**
     * 开始收集相关的系统、进程参数
     */
    public static final void startCollect(final long delay, final long parameter) {
        // When disabled this returns before stopCollect, so an earlier subscription keeps running.
        if (!isEnabled()) {
            return;
        }
        // Cancels the previous interval first so repeated calls do not stack two collectors.
        stopCollect();
        // The first tick fires after delay ms, then one every parameter ms, each running
        // CostCollector on the IO scheduler; startCollect(0, 1000) collects at once and then once
        // per second.
        collectDisposable = Observable.interval(delay, parameter, TimeUnit.MILLISECONDS)
                .doOnNext(CostCollector.INSTANCE).subscribeOn(AppSchedulers.ioScheduler).subscribe();
    }
}
