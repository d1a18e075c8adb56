/*
 * A single Runnable picks one of several jobs by its integer type and casts the stored target and
 * argument to whatever that branch expects. The jobs are: passing an event to a handler, running
 * JavaScript in a WebView, handing a bitmap to a receiver, building and logging a CPU exception
 * report, dumping and saving ANR records, scheduling removal of an activity from a vendor
 * window-control map, or notifying response listeners. The constructor only stores the three
 * values, so the caller must pair each type with objects of matching runtime types, or run()
 * throws ClassCastException. All lasting effects go into the target objects and into shared static
 * state.
 */
package app.util3;

import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.WebView;

import com.google.firebase.events.Event;
import com.kwai.network.core.BitmapReceiver;
import com.kwai.performance.overhead.battery.monitor.BatteryMonitor;
import com.kwai.performance.overhead.battery.monitor.CpuExceptionMonitor;
import com.kwai.performance.overhead.battery.monitor.ReportStorage;
import com.kwai.performance.overhead.battery.monitor.ThreadSampleOrder;
import com.kwai.performance.overhead.battery.monitor.model.HistoryCpuInfo;
import com.velbeno.utility.ProcessStats;
import cpureport.BatteryExceptionReport;
import cpureport.ThreadStackTree;
import monitorbase.MonitorManager;
import app.anr.AnrLogger;
import app.anr.AnrRecordHolder.AnrRecord;
import app.anrstats.AnrStatistics;
import beldato.ActivityLeakTask;
import beldato.LeakFixerHolder;
import beldato.RemoveInstanceTask;
import channel.CrashTrackerInitTask;
import channel.ModeTypeProxyHandler;
import abtest.FoundationPreferenceHelper;
import app.device.DeviceInfo2;
import app.network2.ApiMonitor;
import app.events.EventHandler;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Runnable that performs one of several tasks, chosen by type
 */
public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 5 have their own cases, and any other value is
     * handled as a network response.
     */
    public final int type;
    /**
     * Its runtime type depends on type, for example a WebView for 1 or an AnrLogger for 4.
     */
    public final Object targetObj;
    public final Object argument;

    /**
     * Arguments come in the order target, argument, type, which differs from the field order.
     */
    public TaskRunner(Object target, Object argument, int type) {
        this.type = type;
        this.targetObj = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            // The handler is called directly on whatever thread runs this task.
            case 0:
                // firebase事件处理，分发
                Map.Entry<EventHandler<Object>, Executor> entry = (Map.Entry<EventHandler<Object>, Executor>) targetObj;
                ((EventHandler) entry.getKey()).onEvent((Event<?>) argument);
                break;
            // No callback is passed, so the script's result is discarded.
            case 1:
                // 封装 evaluateJavascript()
                ((WebView) targetObj).evaluateJavascript((String) argument, null);
                break;
            case 2:
                // 将 Bitmap 交给目标处理
                BitmapReceiver.onBitmapLoaded((BitmapReceiver) targetObj, (Bitmap) argument);
                break;
            case 3: {
                // 处理battery monitor上报的线程信息
                CpuExceptionMonitor monitor = (CpuExceptionMonitor) targetObj;
                BatteryExceptionReport report = (BatteryExceptionReport) argument;
                CpuExceptionMonitor instance = CpuExceptionMonitor.INSTANCE;
                android.util.Log.d("BatteryMonitor.Exception",
                        "stopStackSampling() | window = " + report.isWindowFull + ", avg = " + report.cpuUsageAvg
                        + ", windowAvg = " + report.windowCpuUsageAvg);
                BatteryMonitor.getConfigCommon();
                android.util.Log.d("BatteryMonitor.Exception",
                        "onCpuExceptionToReport() | Thread = " + monitor.threadRecords.size() + ", Stack = "
                        + monitor.stackRecords.size() + ", Info = " + monitor.threadInfos.size());
                // The report is filled from the monitor's accumulated records before the cost and
                // process fields are added.
                BatteryExceptionReport.fill(report, monitor.threadRecords, monitor.stackRecords, monitor.threadInfos);
                // Sampling cost is the current thread's CPU time minus the recorded start, e.g.
                // 1250 ms minus 1000 ms gives 250 ms.
                report.samplingCpuCost = SystemClock.currentThreadTimeMillis() - monitor.samplingStartThreadTime;
                report.config = monitor.config;
                report.pid = android.os.Process.myPid();
                report.processName = ProcessStats.getProcessName();
                report.holderThreadCount = monitor.threadInfos.size();
                ReportStorage storage = ReportStorage.INSTANCE;
                File reportDir = ReportStorage.reportDir;
                // 目录不可用时记为 -3
                int fileCount;
                File[] files;
                // A missing directory, a non-directory or a null listing all give -3, while a
                // directory holding four files gives 4.
                if (reportDir.exists() && reportDir.isDirectory() && (files = reportDir.listFiles()) != null) {
                    fileCount = files.length;
                } else {
                    fileCount = -3;
                }
                report.fillBase(fileCount, monitor.threadInfos.getLastThreadCount());
                android.util.Log.w("BatteryMonitor.Exception",
                        "onCpuExceptionToReport | ThreadCount = " + report.details.size());
                for (BatteryExceptionReport.ThreadDetail detail : report.details) {
                    ThreadStackTree tree = detail.tree;
                    // When a thread has no stack tree, -1 stands in for its tree id and sampling
                    // count.
                    android.util.Log.w("BatteryMonitor.Exception",
                            "Thread: " + detail.name + "(" + detail.tid + "/"
                            + (tree != null ? tree.threadId.longValue() : -1L)
                            + "), Cost = " + detail.cpuTime + "(" + detail.utm + "/" + detail.stm
                            + "), Sampling = " + (tree != null ? tree.samplingCount.intValue() : -1));
                }
                // Tagging runs only when the monitor has rules, so an empty rule list leaves
                // tagList and the extras untouched.
                if (!monitor.tagRules.isEmpty()) {
                    ArrayList<CpuExceptionMonitor.ThreadSample> samples = new ArrayList<>();
                    // If two details share a tid, the later one wins in this map, but both still
                    // get a sample.
                    HashMap<Object, BatteryExceptionReport.ThreadDetail> detailsByTid = new HashMap<>();
                    for (BatteryExceptionReport.ThreadDetail detail : report.details) {
                        detailsByTid.put(detail.tid, detail);
                        samples.add(new CpuExceptionMonitor.ThreadSample(detail));
                    }
                    // Rules are given the samples in ThreadSampleOrder order, so a rule that looks
                    // at the first entries sees the sorted ones.
                    Collections.sort(samples, ThreadSampleOrder.INSTANCE);
                    for (CpuExceptionMonitor.TagRule rule : monitor.tagRules) {
                        String tag = rule.match(samples);
                        // A null tag means the rule did not match, and each matching rule adds one
                        // tag, so the same tag can appear twice.
                        if (tag != null) {
                            report.tagList.add(tag);
                        }
                    }
                    if (report.tagList.size() != 0) {
                        // 命中标签时附带线程额外信息，空串记为 null
                        for (CpuExceptionMonitor.ThreadSample sample : samples) {
                            BatteryExceptionReport.ThreadDetail detail = detailsByTid.get(sample.tid);
                            if (detail == null) {
                                continue;
                            }
                            detail.extra = sample.extra;
                            if (detail.extra.isEmpty()) {
                                detail.extra = null;
                            }
                        }
                    }
                }
                // Serialization can overflow the stack on very deep stack trees, so that error is
                // caught and a smaller summary is reported instead.
                try {
                    String json = monitor.serializer.toJson(report);
                    // When MonitorManager is not initialized, the report is built but never
                    // logged.
                    if (MonitorManager.isInitialized()) {
                        MonitorManager.INSTANCE.getCommonConfig().logger
                                .logCustomEvent("battery_monitor_cpu_exception", json, false);
                    }
                } catch (StackOverflowError error) {
                    // The fallback event carries the error text, the JVM-wide thread count and the
                    // deepest stack tree.
                    JSONObject object = new JSONObject();
                    String errorInfo = error + "\n" + Log.getStackTraceString(error);
                    try {
                        object.put("exception", errorInfo);
                        object.put("threadCount", Thread.getAllStackTraces().size());
                        int maxDepth = 0;
                        for (BatteryExceptionReport.ThreadDetail detail : report.details) {
                            ThreadStackTree tree = detail.tree;
                            if (tree == null) {
                                continue;
                            }
                            // For trees of depth 12, 40 and 7, maxDepth becomes 40, and it stays 0
                            // when no detail has a tree.
                            maxDepth = Math.max(tree.depth.intValue(), maxDepth);
                        }
                        object.put("maxDepth", maxDepth);
                        android.util.Log.w("BatteryMonitor.Exception",
                                "prepareDataAndReport() | error by " + errorInfo);
                        String errorJson = object.toString();
                        if (MonitorManager.isInitialized()) {
                            MonitorManager.INSTANCE.getCommonConfig().logger
                                    .logCustomEvent("battery_monitor_exception", errorJson, false);
                        }
                    } catch (JSONException jsonError) {
                        // If building the JSON fails, both errors are combined and passed with the
                        // key "exception" to b_2.r, whose string is then logged.
                        String fullError = errorInfo + "\n" + jsonError + "\n" + Log.getStackTraceString(jsonError);
                        android.util.Log.w("BatteryMonitor.Exception",
                                "prepareDataAndReport() | error by " + fullError);
                        String errorJson = androidx.navigation.fragment.b_2.r("exception", fullError);
                        if (MonitorManager.isInitialized()) {
                            MonitorManager.INSTANCE.getCommonConfig().logger
                                    .logCustomEvent("battery_monitor_exception", errorJson, false);
                        }
                    }
                }
                // The reset runs after either the normal path or the StackOverflowError path, so
                // the next sampling window starts empty.
                monitor.reset();
                // History is updated only when the monitor's config asks to hold records.
                if (monitor.config.isHoldHistoryRecords()) {
                    HistoryCpuInfo.get().update(report);
                }
                break;
            }
            case 4:
                // 对anr记录进行dump
                AnrLogger anrLogger = (AnrLogger) targetObj;
                AnrRecord primaryRecord = (AnrRecord) argument;
                // The record is parsed before it is dumped.
                primaryRecord.processOnParse();
                // Only the primary record's dump is timed, in nanoseconds of elapsed realtime.
                long start = SystemClock.elapsedRealtimeNanos();
                primaryRecord.processOnDump(anrLogger.configHolder.mAdvConfig.enableFastStack);
                long cost = SystemClock.elapsedRealtimeNanos() - start;
                AnrStatistics.getQualityStatistics().addAnrRecordDumpCostTime(cost);
                // 记录anrrecord
                anrLogger.recordStore.anrRecord = primaryRecord;
                List<AnrRecord> multiRecords = anrLogger.recordProvider.getRecords();
                for (int i = 0; i < multiRecords.size(); i++) {
                    // 可能存在多个anrrecord，也需要处理
                    AnrRecord record = multiRecords.get(i);
                    // Every extra record is dumped with the same fast-stack setting as the primary
                    // one, but it is not timed.
                    record.processOnDump(anrLogger.configHolder.mAdvConfig.enableFastStack);
                }
                // 记录多个anrrecord信息
                anrLogger.recordStore.packedRecords = multiRecords;
                anrLogger.recordStore.checkAnrRecordAppend("Callback");
                // 保存期间置位 dumping 标记
                anrLogger.recordProvider.dumping = true;
                AnrLogger.save(anrLogger.recordStore, anrLogger.anrInfo, null);
                // The flag is cleared once save returns.
                anrLogger.recordProvider.dumping = false;
                break;
            case 5:
                // 修复华为activity内存泄露问题
                ActivityLeakTask leakTask = (ActivityLeakTask) targetObj;
                Activity activity = (Activity) argument;
                LeakFixerHolder hookHolder = leakTask.hook;
                // The class lookup is cached in a static field, and it is retried on later calls
                // for as long as it is still null.
                if (LeakFixerHolder.changeButtonWindowCtrlClass == null) {
                    LeakFixerHolder.changeButtonWindowCtrlClass =
                            androidx.navigation.fragment.b_2.p("android.app.HwChangeButtonWindowCtrl");
                }
                Class<?> ctrlClass = LeakFixerHolder.changeButtonWindowCtrlClass;
                if (ctrlClass == null) {
                    android.util.Log.w("LeakFixer", "HwChangeButtonWindowCtrl is null");
                } else {
                    // The map is read from the mInstanceMap field of the control class through
                    // b_2.y.
                    Map instanceMap = (Map) androidx.navigation.fragment.b_2.y(ctrlClass, "mInstanceMap");
                    if (instanceMap != null) {
                        // The activity is identified by its hash code and class name, and removal
                        // is posted to the current thread's Looper, not done inline.
                        Integer activityHash = activity.hashCode();
                        String activityName = activity.getClass().getName();
                        new Handler(Looper.myLooper()).post(
                                new RemoveInstanceTask(hookHolder, instanceMap, activityHash, activityName));
                    } else {
                        android.util.Log.w("LeakFixer", "mInstanceMap is null");
                    }
                }
                break;
            // Any type outside 0 to 5, including a negative one, reaches this branch.
            default:
                Request request = (Request) targetObj;
                Response response = (Response) argument;
                ApiMonitor apiMonitor = ApiMonitor.INSTANCE;
                List<ApiMonitor.ResponseListener> listeners = ApiMonitor.listeners;
                // Locking the shared listener list keeps this loop from running while other code
                // holding the same lock changes it.
                synchronized (listeners) {
                    for (ApiMonitor.ResponseListener listener : listeners) {
                        // A null request is checked inside the loop, so no listener is notified
                        // for it.
                        if (request != null) {
                            listener.onResponse(request, response);
                        }
                    }
                }
        }

    }
}
