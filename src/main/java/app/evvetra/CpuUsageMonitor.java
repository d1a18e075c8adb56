/*
 * Measures the share of system CPU time spent busy by reading the aggregate first line of
 * /proc/stat twice, about 100 ms apart. It also caches the device's total memory from
 * ActivityManager, builds an Rx stream of MetricSample items produced on a background scheduler
 * and handled on the main one, and reads the WebView profiling flag from the app configuration.
 */
package app.evvetra;

import android.app.ActivityManager;
import android.content.Context;

import config.ConfigProvider;
import download.ApkDownloader;
import env.AppEnvInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import sampling.SampleConsumer;
import scheduler.AppSchedulers;
import text.StringUtil;

public class CpuUsageMonitor {
    private static final int READ_ATTEMPTS = 5;
    private static final long SAMPLE_INTERVAL_MS = 100;
    /**
     * A value of -1 means total memory has not been read yet.
     */
    public static long cachedTotalMemory = -1;

    public final List<MetricSample> listeners = new ArrayList<>();
    public final Map<String, AtomicInteger> hitCounts = new HashMap<>();
    public final Map<String, Set<String>> hitKeys = new HashMap<>();
    public final Map<String, AtomicInteger> missCounts = new HashMap<>();
    public final Map<String, Set<String>> missKeys = new HashMap<>();

    public Disposable subscription;
    public int pendingCount;
    public CpuSnapshot state = new CpuSnapshot();

    public static class CpuSnapshot {
        public long prevTotal;
        public long prevIdle;
    }

    /**
     * The value is read once and cached in a static field. If the ActivityManager service is
     * unavailable, 0 is stored, and because 0 is not below zero it is never queried again.
     */
    public static long getTotalMemory() {
        if (cachedTotalMemory < 0) {
            Context context = AppEnvInfo.INSTANCE.getContext();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            long total = 0;
            if (am != null) {
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                total = mi.totalMem;
            }
            cachedTotalMemory = total;
        }
        return cachedTotalMemory;
    }

    /**
     * The emitting source is built around this monitor, and each item is passed to a
     * SampleConsumer bound to this monitor after it reaches the main scheduler.
     */
    public final Observable<MetricSample> createSampleObservable() {
        return Observable.create(new GameConfigManager(this))
                .subscribeOn(AppSchedulers.Companion.backgroundScheduler())
                .observeOn(AppSchedulers.Companion.mainScheduler())
                .doOnNext(new SampleConsumer(this, 1));
    }

    /**
     * Returns the busy fraction, rounded to three decimals. It is found from the change in the
     * active-field sum divided by the change in active plus idle time between the two reads.
     */
    public final float readCpuUsage() {
        float lastResult = 0f;
        // Up to five attempts are made; the first result in (0, 1] is returned at once, and an
        // IOException makes that attempt 0.
        for (int i = 0; i < READ_ATTEMPTS; i++) {
            float usage = 0f;
            try (RandomAccessFile file = new RandomAccessFile("/proc/stat", "r")) {
                // indices of the counted CPU time fields (user, nice, system, iowait, irq, softirq, steal); index 4 is idle
                List<Integer> activeIndices = new ArrayList<>(7);
                try {
                    activeIndices.addAll(Arrays.asList(1, 2, 3, 5, 6, 7, 8));
                } catch (Exception e) {
                    for (int idx = 1; idx < 9; idx++) {
                        if (idx != 4) activeIndices.add(idx);
                    }
                }

                // first snapshot
                String[] tokens1 = StringUtil.nonNull(file.readLine()).split(" +");
                // Split on spaces, token 0 is the "cpu" label, so field 4 is idle and the active
                // fields follow from index 1.
                BigInteger idle1 = new BigInteger(tokens1[4]);
                BigInteger total1 = BigInteger.ZERO;
                // Sums the seven active fields; idle is kept separate so it counts in the
                // denominator only.
                for (int idx : activeIndices) total1 = total1.add(new BigInteger(tokens1[idx]));

                // An interrupt ends sampling; the interrupt flag is kept set and 0 is returned.
                try { Thread.sleep(SAMPLE_INTERVAL_MS); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return 0f; }

                // second snapshot
                file.seek(0);
                String[] tokens2 = StringUtil.nonNull(file.readLine()).split(" +");
                BigInteger idle2 = new BigInteger(tokens2[4]);
                BigInteger total2 = BigInteger.ZERO;
                for (int idx : activeIndices) total2 = total2.add(new BigInteger(tokens2[idx]));

                // Example: active 1000 and idle 3000, then active 1060 and idle 3140, gives
                // totalDiff 200 and busy 60, so 0.300. A zero or negative difference leaves usage
                // at 0.
                BigInteger totalDiff = total2.add(idle2).subtract(total1.add(idle1));
                if (totalDiff.compareTo(BigInteger.ZERO) > 0) {
                    BigDecimal busyRatio = new BigDecimal(total2.subtract(total1));
                    usage = busyRatio.divide(new BigDecimal(totalDiff), 3, RoundingMode.HALF_EVEN).floatValue();
                }
            } catch (IOException ignored) {
                usage = 0f;
            }
            if (usage > 0f && usage <= 1f) return usage;
            lastResult = usage;
        }
        // After five failed attempts, any last value above 1 is clamped to 1; every other value
        // becomes 0.
        lastResult = lastResult > 1f ? 1f : 0f;
        return lastResult;
    }

    public boolean isYodaProfilingEnabled() {
        ConfigProvider config = AppEnvInfo.configProvider;
        // Returns false when no config provider is set; otherwise it reads the
        // yoda_enable_webview_profiling flag with false as the default.
        return config != null && ((ApkDownloader) config).getBooleanValue(null, "yoda_enable_webview_profiling", false);
    }
}
