/*
 * Counts Binder IPC calls by interface descriptor and transaction code, split between the main
 * thread and all other threads, and turns them into per-second peaks and running totals. Finished
 * call records arrive in pendingRecords and are drained under the class lock into a ring of
 * one-second buckets. Each time the second changes, the bucket being left is folded into
 * callerStats and zeroed. snapshot drains first, then renders callerStats as JSON with method
 * names found by reflection, and reportStats sends that JSON to the log manager.
 */
package ipc.monitor;

import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kuaishou.aegon.ScheduledTask;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.core.KwaiActivityContext;
import com.velbeno.gifshow.init.event.OnBackgroundEvent;
import com.velbeno.gifshow.log.LogManagerHolder;

import app.perf.config.FunctionConfig;

import app.device.DeviceInfo2;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.ThreadMode;

import androidx.core.util.Pools;

import bus.EventBusHelper;

import reflect.ReflectUtils;

import com.velbeno.utility.Handlers;

import org.greenrobot.eventbus.Subscribe;

import debug.IpcLogSink;

import worker.LoopThread;

/**
 * IPC 监控工具
 */
public class BinderIpcMonitor {
    /**
     * Maps each interface descriptor to transaction code and field name. An entry is stored even
     * when no class could be loaded, so the descriptor is not reflected again and lookups fall
     * back to the numeric code.
     */
    public static final Map<String, Map<Integer, String>> methodNames = new ConcurrentHashMap<>();
    /**
     * Switch value with a default MonitorConfig as fallback; its ipcReportThreshold, bucketCnt and
     * functionConfig drive the statics set below.
     */
    public static final MonitorConfig monitorConfig = SwitchManager.INSTANCE.getValue("BinderIpcMonitor", MonitorConfig.class, new MonitorConfig());
    /**
     * Main-thread calls that last longer than this many milliseconds make the listener run its
     * deferred task.
     */
    public static int reportThresholdMs;
    /**
     * Number of one-second slots in the ring; it is fixed once the static block has run.
     */
    public static int bucketCount;
    /**
     * Ring of per-second tables keyed by descriptor and transaction code; only the slot at
     * currentBucket receives new counts.
     */
    public static final ArrayList<Table<String, Integer, ThreadCounter>> bucketTables = new ArrayList<>();
    /**
     * Slot index into bucketTables and the epoch second (endMillis / 1000) that slot holds; both
     * change only in recordTransact.
     */
    public static int currentBucket = 0;
    public static long currentSecond = 0;
    /**
     * Per-method peak and cumulative counts, guarded by its own monitor because snapshot reads it
     * outside the class lock.
     */
    public static final Table<String, Integer, RateStats> callerStats = HashBasedTable.create();
    
    /**
     * 事务记录，用于记录分析 IPC 是在哪个线程中执行<br>
     * code, 事务号<br>
     * startMillis，记录开始执行的时间<br>
     * endMillis，记录执行结束的时间<br>
     * thread，记录执行的线程
     */
    public static class TransactRecord {
        public String descriptor;
        public int code = -1;
        public long startMillis = -1;
        public long endMillis = -1;
        public Thread thread;
    
        public TransactRecord() {
        }
    
        public TransactRecord(String descriptor, int code) {
            this.descriptor = descriptor;
            this.code = code;
        }
    }
    
    /**
     * 记录池，记录来自多个线程对 IPC 调用的信息，以减少内存对象的频繁的申请和释放，减少 GC
     */
    public static final Pools.SynchronizedPool<TransactRecord> recordPool = new Pools.SynchronizedPool<>(512);
    
    /**
     * 待处理的事务记录，使用独立线程分析
     */
    public static final AtomicReference<Vector<TransactRecord>> pendingRecords = new AtomicReference<>(new Vector<>());
    
    /**
     * 线程安全计数器，主线程计数，次线程计数
     */
    public static class ThreadCounter {
        public final AtomicInteger mainCount;
        public final AtomicInteger bgCount;

        public ThreadCounter(int mainCount, int bgCount) {
            this.mainCount = new AtomicInteger(mainCount);
            this.bgCount = new AtomicInteger(bgCount);
        }

        /**
         * With cleanup true, each counter is read and zeroed atomically, so a report covers only
         * what accumulated since the previous cleanup. The total is the sum of the two values
         * read; 3 main and 5 background gives a total of 8.
         */
        public JsonObject toJson(boolean cleanup) {
            JsonObject json = new JsonObject();
            int mainThread;
            int bgThread;
            if (cleanup) {
                mainThread = this.mainCount.getAndSet(0);
                bgThread = this.bgCount.getAndSet(0);
            } else {
                mainThread = this.mainCount.get();
                bgThread = this.bgCount.get();
            }
            json.addProperty("total", mainThread + bgThread);
            json.addProperty("mainThread", mainThread);
            json.addProperty("bgThread", bgThread);
            return json;
        }
    }

    /**
     * maxStats holds the highest single-second count seen on each side, and totalStats holds the
     * running sum of all folded seconds.
     */
    public static class RateStats {
        // 最高达到的速率
        public final ThreadCounter maxStats;

        // 统计的总数
        public final ThreadCounter totalStats;

        /**
         * Both counters start from the first folded second, because for a single second the peak
         * and the sum are equal.
         */
        public RateStats(int mainCount, int bgCount) {
            this.maxStats = new ThreadCounter(mainCount, bgCount);
            this.totalStats = new ThreadCounter(mainCount, bgCount);
        }
    }

    /**
     * 消费分析线程，在独立线程中处理待处理的记录
     */
    public static final ConsumerThread consumer = new ConsumerThread();
    public static final Thread mainThread = Looper.getMainLooper().getThread();
    
    static {
        Gsons.gson.toJson(monitorConfig);
        // The fallback of 4000 ms and 30 buckets applies only when the switch lookup yields null.
        if (monitorConfig == null) {
            reportThresholdMs = 4000;
            bucketCount = 30;
        } else {
            reportThresholdMs = monitorConfig.ipcReportThreshold;
            bucketCount = monitorConfig.bucketCnt;
        }
        // All slots are created up front, so recordTransact can index any slot from 0 to
        // bucketCount - 1 without checks.
        for (int i = 0; i < bucketCount; i++) {
            bucketTables.add(HashBasedTable.create());
        }

        // pre-alloc enough records to avoid frequently create new object
        for (int i = 0; i < 256; i++) {
            // Half of the pool's 512 slots are filled in advance, so early transactions reuse
            // records instead of allocating.
            recordPool.release(new TransactRecord());
        }
    }
    
    public static boolean isFunctionEnabled() {
        // API 29 以下不启用
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }

        if (monitorConfig != null) {
            FunctionConfig functionConfig = monitorConfig.functionConfig;
            // The sampling decision is made once and cached in the config object. With a threshold
            // of 0.1, about one process in ten enables reporting, and later calls return the same
            // answer.
            if (functionConfig.enabled == null) {
                functionConfig.enabled = new Random(System.currentTimeMillis()).nextDouble() < functionConfig.threshold;
            }

            return functionConfig.enabled;
        }

        return false;
    }

    /**
     * 安装监听
     */
    public static void install() throws ClassNotFoundException {
        // static void setProxyTransactListener(@NonNull ProxyTransactListener listener)
        Object proxy = Proxy.newProxyInstance(Binder.class.getClassLoader(), new Class<?>[]{Class.forName("android.os.Binder$ProxyTransactListener")},
                BinderTransactHandler.INSTANCE);
        // The listener interface is hidden, so it is loaded by name and implemented by a dynamic
        // proxy that forwards to BinderTransactHandler. The static setter is also reached through
        // reflection.
        ReflectUtils.invokeStaticMethod(Binder.class.getName(), "setProxyTransactListener", proxy);
        IpcLogSink.register("ipc-counter", TransactStatsSupplier.INSTANCE);

        if (!DeviceInfo2.debugEnabled) {
            // 定时报告
            Handlers.mainHandler.postDelayed(ScheduledTask.INSTANCE, TimeUnit.MINUTES.toMillis(1));
        }
    }

    /**
     * Does nothing unless the sampling check passes. Otherwise it logs a resetting snapshot
     * together with the process uptime, so consecutive reports do not overlap.
     */
    public static void reportStats() {
        if (!isFunctionEnabled()) {
            return;
        }

        JsonObject json = new JsonObject();
        JsonArray array = snapshot(true);
        json.add("ipc", array);
        json.addProperty("process", DeviceInfo2.appVersion);
        // Uptime is measured on the elapsedRealtime clock, the same clock as the process start
        // time. A start of 10000 and a current value of 70000 give 60000 ms.
        json.addProperty("appUsageInMs", SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime());

        String string = json.toString();
        LogManagerHolder.logManager.logEvent("ipc-counter", string);
    }

    /**
     * Swapping in an empty Vector lets the listener keep appending to the new one while this
     * thread iterates the old one. The class lock keeps two drains, and with them all bucket
     * updates in recordTransact, from running at once.
     */
    public synchronized static void drainPending() {
        Vector<TransactRecord> records = pendingRecords.getAndSet(new Vector<>());
        for (TransactRecord record : records) {
            recordTransact(record);
        }
    }
    
    /**
     * Collects every static int field of the descriptor's $Stub class as a code-to-name map. If
     * that class is missing, the descriptor class itself is used.
     */
    public synchronized static void loadMethodNames(String descriptor) {
        Class<?> clazz;
        Map<Integer, String> maps = new HashMap<>();
        try {
            try {
                try {
                    clazz = Class.forName(descriptor + "$Stub");
                } catch (ClassNotFoundException classNotFoundException) {
                    clazz = Class.forName(descriptor);
                }
    
                for (Field field : clazz.getDeclaredFields()) {
                    if (field.getType() == int.class && Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        int value = field.getInt(clazz);
                        String mappedName = field.getName();
                        // The prefix is 12 characters long, so TRANSACTION_getFoo is stored as
                        // getFoo; other int constants keep their full names.
                        if (mappedName.startsWith("TRANSACTION_")) {
                            mappedName = mappedName.substring(12);
                        }
                        maps.put(value, mappedName);
                    }
                }
            } finally {
                // This runs even when both class lookups fail, so the descriptor is cached with an
                // empty or partial map.
                methodNames.put(descriptor, maps);
            }
        } catch (ClassNotFoundException classNotFoundException1) {
            // ignore, nothing to desc
        } catch (IllegalAccessException illegalAccessException) {
            // ignore, keep the names read so far
        }
    }

    /**
     * Drains first, so the snapshot includes records finished before the call. Counts still held
     * in the current second's bucket have not reached callerStats yet and are left out.
     */
    public static JsonArray snapshot(boolean cleanup) {
        drainPending();

        JsonArray array = new JsonArray();
        synchronized (callerStats) {
            for (Table.Cell<String, Integer, RateStats> cell : callerStats.cellSet()) {
                if (cell == null || cell.getRowKey() == null || cell.getColumnKey() == null || cell.getValue() == null) {
                    continue;
                }

                JsonObject cellItem = new JsonObject();
                // Yields descriptor#name, or descriptor#code when no name is known.
                String mapKey = describeMethod(cell.getRowKey(), cell.getColumnKey());
                cellItem.addProperty("map", mapKey);
                RateStats rate = cell.getValue();
                Objects.requireNonNull(rate);
                JsonObject counter = new JsonObject();
                // With cleanup true, both peak and total are zeroed here, so the next report's
                // peak is rebuilt from later seconds only.
                counter.add("max", rate.maxStats.toJson(cleanup));
                counter.add("total", rate.totalStats.toJson(cleanup));
                cellItem.add("counter", counter);
                array.add(cellItem);
            }
            return array;
        }
    }
    
    /**
     * Counts one finished call in the current second's bucket, then returns the record to the
     * pool, after which callers must not touch it.
     */
    public static void recordTransact(TransactRecord record) {
        String descriptor = record.descriptor;
        if (!methodNames.containsKey(descriptor)) {
            loadMethodNames(descriptor);
        }
    
        int code = record.code;
        long end = record.endMillis;
        // Buckets are keyed by the wall-clock second of the end time; an endMillis of 12345 falls
        // in second 12.
        long curTimestamp = end / 1000;
        if (currentSecond != curTimestamp) {
            // With 30 buckets, leaving slot 29 moves to slot 0. The ring advances one slot per
            // change of second, however many seconds passed in between.
            int freeBucket = (currentBucket + 1) % bucketCount;
    
            // 合并每秒的数据
            Table<String, Integer, ThreadCounter> stats = bucketTables.get(currentBucket);
            // Only the bucket being left is folded. Its cells are kept but zeroed, so the slot can
            // be reused when the ring comes round again.
            for (Table.Cell<String, Integer, ThreadCounter> cell : stats.cellSet()) {
                if (cell == null || cell.getRowKey() == null || cell.getColumnKey() == null || cell.getValue() == null) {
                    continue;
                }

                ThreadCounter oneSecond = cell.getValue();
                int mainSecondValue = oneSecond.mainCount.getAndSet(0);
                int bgSecondValue = oneSecond.bgCount.getAndSet(0);
                // Methods with no calls in that second are skipped, so they get no callerStats
                // entry and their totals stay unchanged.
                if (mainSecondValue == 0 && bgSecondValue == 0) {
                    continue;
                }

                synchronized (callerStats) {
                    RateStats statsNode = callerStats.get(cell.getRowKey(), cell.getColumnKey());
                    if (statsNode == null) {
                        callerStats.put(cell.getRowKey(), cell.getColumnKey(), new RateStats(mainSecondValue, bgSecondValue));
                    } else {
                        // The peak only rises: a second with 7 main-thread calls replaces a stored
                        // peak of 5, while a second with 3 leaves it at 5.
                        if (mainSecondValue > statsNode.maxStats.mainCount.get()) {
                            statsNode.maxStats.mainCount.set(mainSecondValue);
                        }
                        if (bgSecondValue > statsNode.maxStats.bgCount.get()) {
                            statsNode.maxStats.bgCount.set(bgSecondValue);
                        }

                        statsNode.totalStats.mainCount.addAndGet(mainSecondValue);
                        statsNode.totalStats.bgCount.addAndGet(bgSecondValue);
                    }
                }
            }
            // Set after folding, so the count below goes into the freshly zeroed slot for the new
            // second.
            currentBucket = freeBucket;
            currentSecond = curTimestamp;
        }

        Table<String, Integer, ThreadCounter> currentStats = bucketTables.get(currentBucket);
        ThreadCounter value = currentStats.get(descriptor, code);
        // Compared by identity with the main looper's thread; every other thread counts as
        // background.
        boolean onMainThread = record.thread == mainThread;
        if (value == null) {
            // The first call of a method in a second creates its cell with a count of 1 on the
            // matching side.
            currentStats.put(descriptor, code, new ThreadCounter(onMainThread ? 1 : 0, onMainThread ? 0 : 1));
        } else {
            if (onMainThread) {
                value.mainCount.incrementAndGet();
            } else {
                value.bgCount.incrementAndGet();
            }
        }
    
        // reset record
        record.descriptor = null;
        // Fields are cleared before release so a pooled record never carries the previous call's
        // data. If the pool is already full, release returns false and the record is not kept.
        record.startMillis = -1L;
        record.endMillis = -1L;
        record.code = -1;
        record.thread = null;

        recordPool.release(record);
    }
    
    public static String describeMethod(String descriptor, int code) {
        Map<Integer, String> maps = methodNames.get(descriptor);
        if (maps == null) {
            loadMethodNames(descriptor);
        }

        // Read again because loadMethodNames stores its result in the cache rather than returning
        // it.
        maps = methodNames.get(descriptor);
        if (maps == null) {
            return descriptor + "#" + code;
        }

        String name = maps.get(code);
        return descriptor + "#" + (name == null ? code : name);
    }

    public static class ConsumerThread extends LoopThread {
        public ConsumerThread() {
            setName("IPC-consumer");
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public long getIntervalMillis() {
            // The interval is 10000 ms when debugging is off or the app is in the background, and
            // 3000 ms otherwise.
            if (!DeviceInfo2.debugEnabled || KwaiActivityContext.InstanceHolder.INSTANCE.inBackground) {
                return 10000;
            } else {
                return 3000;
            }
        }

        @Override
        public void onLoop(long now, long elapsedMillis) {
            drainPending();
        }

        @Override
        public void onLoopStart() {
            // The subscription is registered only when debugging is enabled, so onBackgroundEvent
            // can only fire then.
            if (DeviceInfo2.debugEnabled) {
                EventBusHelper.registerEventBus(this);
            }
        }

        /**
         * Delivered on the main thread; each move to the background drains the pending records and
         * resets the counters through reportStats.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onBackgroundEvent(OnBackgroundEvent event) {
            reportStats();
        }
    }

    // 为 false 时当前线程的 IPC 不被统计
    public static final ThreadLocal<Boolean> transactGuard = new ThreadLocal<Boolean>() {
        // Counting is on by default in every thread; the listener turns it off only around its
        // deferred task.
        @Override
        public Boolean initialValue() {
            return true;
        }
    };
}
