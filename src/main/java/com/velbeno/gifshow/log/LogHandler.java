/*
 * Runs the periodic upload of stored client logs. Two background handler threads each run a send
 * loop: one for low-frequency records and one for high-frequency records. A per-instance delayed
 * thread is created on demand, and a shared log-manager handler is created lazily. On each tick
 * the loop reads up to 500 records under the store lock and converts them to a byte batch or to
 * report events. It uploads them, deletes them on success, and on failure posts retries with
 * doubling delays until a give-up pass marks or deletes them. The policy field, empty-tick
 * counters and remembered retry tasks are shared by the loops, the upload methods and setPolicy.
 */
package com.velbeno.gifshow.log;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.init.log.KwaiLogUploaderOpted;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import com.velbeno.gifshow.log.db.greendao.LogRecord;
import com.velbeno.gifshow.log.db.greendao.LogRecordDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.heartbeat.HeartBeatReporter;
import app.logevent.LogBatch;
import logsdk.LogConfig;
import logprinter.Logger;
import app.api2.LogPolicyHolder;
import app.log.store.LogStore;
import logstore.LogStoreFactory;
import logupload.BatchUploader;
import logupload.EventUploader;
import logupload.OptedUploader;
import logutil.LogUtil;
import logmodel.LogEvent;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import task.RetryTask;
import storage.LogStorage;

public class LogHandler {

    /**
     * Process-wide handler built lazily by getLogManagerHandler; volatile so the double-checked
     * null test sees a fully constructed handler.
     */
    public static volatile Handler logManagerHandler;
    /**
     * Marks every send tick as msg.obj. Handlers act only on what == 0 with this exact object, and
     * hasMessages / removeCallbacksAndMessages use it to find or cancel ticks without touching
     * other messages.
     */
    public static final Object sendToken = new Object();
    /**
     * Guards only the lazy creation of delayedHandler.
     */
    public final Object delayedLock = new Object();
    public final Context context;
    public final LogStore logStore;
    public final BatchUploader<ClientLog.BatchReportEvent> normalUploader;
    public final BatchUploader<ClientLog.BatchReportEvent> highFreqUploader;
    public final OptedUploader normalOptedUploader;
    public final OptedUploader highFreqOptedUploader;
    /**
     * Used with expireTimeMs in the give-up pass: a record is deleted only if its first failure is
     * older than expireTimeMs and it has failed at least this many times; otherwise it is marked
     * failed again.
     */
    public final int maxRetainCount;
    public final Logger logger;
    public final LogStorage logStorage;
    public final long expireTimeMs;
    public final Handler lowFreqHandler;
    public final Handler highFreqHandler;
    /**
     * Last retry task posted for each stream, kept so a new tick or a policy change can cancel it
     * with removeCallbacks. Only the most recent task per stream is held here.
     */
    public Runnable lowFreqRetryTask;
    public Runnable highFreqRetryTask;
    public Runnable delayedRetryTask;
    public volatile Handler delayedHandler;
    /**
     * When true, failed uploads are logged but no retry is posted.
     */
    public volatile boolean retryDisabled;
    public volatile LogPolicyHolder.LogPolicy policy = LogPolicyHolder.LogPolicy.NORMAL;
    /**
     * Tick spacing is read each time a tick is queued, so a new value applies from the next queued
     * tick; the first tick after construction uses a fixed 10000 ms instead.
     */
    public volatile long lowFreqIntervalMs = TimeUnit.SECONDS.toMillis(30);
    public volatile long highFreqIntervalMs = TimeUnit.SECONDS.toMillis(10);

    /**
     * Consecutive ticks that found nothing to send. At 3 the send method returns before queuing
     * its next tick, so the loop idles until a schedule call resets it to 0. For example, with 10
     * s spacing, three empty high-frequency reads stop that loop about 30 s after its last data.
     */
    public final AtomicInteger highFreqEmptyCount = new AtomicInteger(0);
    public final AtomicInteger lowFreqEmptyCount = new AtomicInteger(0);
    public final AtomicInteger delayedEmptyCount = new AtomicInteger(0);
    /**
     * While true, ticks keep being queued but send nothing; the empty counters are not raised, so
     * the loops keep running.
     */
    public volatile boolean sendingPaused = false;

    /**
     * Builds a send tick from the Message pool; the tick is recognised by what == 0 and the
     * sendToken object.
     */
    public final Message newSendMessage() {
        Message obj = Message.obtain();
        obj.what = 0;
        obj.obj = sendToken;
        return obj;
    }

    public final void scheduleHighFreqSend() {
        // Only schedules when no send tick is pending, so repeated calls never stack ticks; the
        // empty streak is reset either way, so a pending tick runs the loop again.
        highFreqEmptyCount.set(0);
        if (!highFreqHandler.hasMessages(0, sendToken)) {
            highFreqHandler.sendMessageDelayed(newSendMessage(), highFreqIntervalMs);
        }
    }

    /**
     * Low-frequency counterpart of scheduleHighFreqSend: resets the empty streak and queues a tick
     * only if none is pending.
     */
    public final void scheduleLowFreqSend() {
        lowFreqEmptyCount.set(0);
        if (!lowFreqHandler.hasMessages(0, sendToken)) {
            lowFreqHandler.sendMessageDelayed(newSendMessage(), lowFreqIntervalMs);
        }
    }

    public static final Object logManagerLock = new Object();

    /**
     * Double-checked lazy start of the shared "log-manager" thread; the lock makes sure concurrent
     * first callers create only one thread.
     */
    public static Handler getLogManagerHandler() {
        if (logManagerHandler == null) {
            synchronized (logManagerLock) {
                if (logManagerHandler == null) {
                    HandlerThread handlerThread = new HandlerThread("log-manager", 10);
                    handlerThread.start();
                    logManagerHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return logManagerHandler;
    }

    /**
     * Same double-checked pattern per instance; the handler is a DelayedLogHandler given this
     * object and the new thread's looper.
     */
    public final Handler getDelayedHandler() {
        if (delayedHandler == null) {
            synchronized (delayedLock) {
                if (delayedHandler == null) {
                    HandlerThread handlerThread = new HandlerThread("delayed-log-sender", 10);
                    handlerThread.start();
                    delayedHandler = new DelayedLogHandler(this, handlerThread.getLooper());
                }
            }
        }
        return delayedHandler;
    }

    /**
     * Copies retention settings from config and opens storage named from the storage suffix. It
     * starts the low and high sender threads, each with a handler that runs the matching send
     * method on tick messages. It then queues a first tick 10 s out for each.
     */
    public LogHandler(Context ctx, LogStore logStore, LogStoreFactory logStoreFactory,
            BatchUploader<ClientLog.BatchReportEvent> normalUploader,
            BatchUploader<ClientLog.BatchReportEvent> highFreqUploader,
            EventUploader<LogEvent> jsonBatchUploader,
            LogConfig config,
            OptedUploader normalOptedUploader,
            OptedUploader highFreqOptedUploader) {

        this.context = ctx;
        this.logStore = logStore;
        this.normalUploader = normalUploader;
        this.highFreqUploader = highFreqUploader;
        this.normalOptedUploader = normalOptedUploader;
        this.highFreqOptedUploader = highFreqOptedUploader;
        this.maxRetainCount = config.getMaxRetainCount();
        this.logger = config.getLogger();
        this.logStorage = LogStorage.obtain(ctx, "log_" + LogUtil.getLogStorageSuffix());
        this.expireTimeMs = config.getExpireTimeMs();

        HandlerThread handlerThread = new HandlerThread("low-log-sender", 10);
        handlerThread.start();
        // Any Throwable from a tick is swallowed so the looper thread keeps running. A send method
        // queues its next tick before doing network or database work, so a failure after that
        // point still leaves the loop alive.
        this.lowFreqHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0 && msg.obj == sendToken) {
                    try {
                        sendLowFreqLogs();
                    } catch (Throwable th) {

                    }
                }
            }
        };
        // The first low-frequency tick fires after a fixed 10 s, not after lowFreqIntervalMs.
        if (!lowFreqHandler.hasMessages(0, sendToken)) {
            lowFreqHandler.sendMessageDelayed(newSendMessage(), 10000L);
        }

        HandlerThread handlerThread2 = new HandlerThread("high-log-sender", 10);
        handlerThread2.start();
        this.highFreqHandler = new Handler(handlerThread2.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0 && msg.obj == sendToken) {
                    try {
                        sendHighFreqLogs();
                    } catch (Throwable th) {

                    }
                }
            }
        };
        // The first high-frequency tick likewise uses a fixed 10 s delay.
        if (!highFreqHandler.hasMessages(0, sendToken)) {
            highFreqHandler.sendMessageDelayed(newSendMessage(), 10000L);
        }
    }

    /**
     * Steps run in this order. It stops if three empty ticks are in a row, queues the next tick,
     * and returns without counting an empty tick when paused or offline. It cancels the last
     * high-frequency retry, then reads and uploads one batch.
     */
    public void sendHighFreqLogs() {
        if (highFreqEmptyCount.get() >= 3) {
            return;
        }
        if (!highFreqHandler.hasMessages(0, sendToken)) {
            highFreqHandler.sendMessageDelayed(newSendMessage(), highFreqIntervalMs);
        }
        if (sendingPaused) {
            return;
        }
        if (!NetworkUtils2.isNetworkConnected(context)) {
            return;
        }
        // Failed records stay in the database until a success or a give-up pass deletes them. The
        // fresh read below picks them up again, so the pending retry for the old batch is
        // cancelled.
        highFreqHandler.removeCallbacks(highFreqRetryTask);
        if (LogManager.isOptedUploadEnabled()) {
            LogBatch logBatch = null;
            List<LogRecord> records = null;
            boolean closed;
            // The query runs under the store lock and only if the database is open. It selects
            // high-frequency records whose delayed flag is false or unset, at most 500. Any query
            // error leaves records null.
            synchronized (logStore.lock) {
                closed = logStore.isDatabaseClosed();
                if (!closed) {
                    try {
                        QueryBuilder<LogRecord> builder = logStore.logRecordDao.queryBuilder()
                                .where(LogRecordDao.Properties.IsHighFreq.eq(Boolean.TRUE));
                        Property property = LogRecordDao.Properties.IsDelayedLog;
                        records = builder.whereOr(property.eq(Boolean.FALSE), property.isNull()).limit(500).list();
                    } catch (Throwable th) {
                        LogUtil.logError(th, "failed to getHighFreqLogsOpted");
                        records = null;
                    }
                }
            }
            // When the database was closed, logBatch stays null and the tick counts as empty.
            if (!closed) {
                logBatch = logStore.wrapLogRecordsToBytes(records);
            }
            // A null batch, a null payload or a zero-length payload all count as an empty tick;
            // any data resets the streak.
            if (logBatch == null || logBatch.msg == null || logBatch.msg.length == 0) {
                highFreqEmptyCount.incrementAndGet();
            } else {
                highFreqEmptyCount.set(0);
                // Headers are sent only when enabled; otherwise the uploader receives a null map.
                HashMap<String, String> hashMap = null;
                if (LogManager.isLogHeaderEnabled()) {
                    hashMap = new HashMap<>();
                    hashMap.put("logType", getLogTypeName(2));
                    hashMap.put("processName", LogManager.processName);
                }
                // Type 2 selects highFreqOptedUploader and records any retry in highFreqRetryTask.
                uploadOptedLogs(highFreqHandler, logBatch, hashMap, 2);
            }
        } else {
            // Event path: the same record selection, converted to report events and uploaded
            // through the plain batch uploader.
            ClientLog.ReportEvent[] generateBatchRequestAndSelect2 = null;
            List<LogRecord> records = null;
            boolean closed;
            synchronized (logStore.lock) {
                closed = logStore.isDatabaseClosed();
                if (!closed) {
                    try {
                        QueryBuilder<LogRecord> builder = logStore.logRecordDao.queryBuilder()
                                .where(LogRecordDao.Properties.IsHighFreq.eq(Boolean.TRUE));
                        Property property = LogRecordDao.Properties.IsDelayedLog;
                        records = builder.whereOr(property.eq(Boolean.FALSE), property.isNull()).limit(500).list();
                    } catch (Throwable th) {
                        LogUtil.logError(th, "failed to getHighFreqLogs");
                        records = null;
                    }
                }
            }
            if (!closed) {
                generateBatchRequestAndSelect2 = logStore.toReportEvents(records);
            }
            if (generateBatchRequestAndSelect2 == null || generateBatchRequestAndSelect2.length == 0) {
                highFreqEmptyCount.incrementAndGet();
            } else {
                highFreqEmptyCount.set(0);
                HashMap<String, String> hashMap2 = null;
                if (LogManager.isLogHeaderEnabled()) {
                    hashMap2 = new HashMap<>();
                    hashMap2.put("logType", getLogTypeName(2));
                    hashMap2.put("processName", LogManager.processName);
                }
                uploadEvents(highFreqHandler, generateBatchRequestAndSelect2, hashMap2, 2);
            }
        }
    }

    /**
     * Low-frequency twin of sendHighFreqLogs with the same step order, using type 1 and
     * lowFreqRetryTask.
     */
    public void sendLowFreqLogs() {
        if (lowFreqEmptyCount.get() >= 3) {
            return;
        }
        if (!lowFreqHandler.hasMessages(0, sendToken)) {
            lowFreqHandler.sendMessageDelayed(newSendMessage(), lowFreqIntervalMs);
        }
        if (sendingPaused) {
            return;
        }
        if (!NetworkUtils2.isNetworkConnected(context)) {
            return;
        }
        lowFreqHandler.removeCallbacks(lowFreqRetryTask);

        if (LogManager.isOptedUploadEnabled()) {
            LogBatch logBatch = null;
            List<LogRecord> records = null;
            boolean closed;
            synchronized (this.logStore.lock) {
                closed = this.logStore.isDatabaseClosed();
                if (!closed) {
                    try {
                        QueryBuilder<LogRecord> builder = this.logStore.logRecordDao.queryBuilder();
                        Property property = LogRecordDao.Properties.IsDelayedLog;
                        Boolean notSet = Boolean.FALSE;
                        // greenDAO ANDs separate where clauses, so the result is (delayed false or
                        // null) AND (high-frequency false or null). These are the records neither
                        // of the other loops selects.
                        QueryBuilder<LogRecord> builder1 = builder.whereOr(property.eq(notSet), property.isNull());
                        Property property1 = LogRecordDao.Properties.IsHighFreq;
                        records = builder1.whereOr(property1.eq(notSet), property1.isNull()).limit(500).list();
                    } catch (Throwable th) {
                        LogUtil.logError(th, "failed to getLowFreqLogsOpted");
                        records = null;
                    }
                }
            }
            if (!closed) {
                logBatch = this.logStore.wrapLogRecordsToBytes(records);
            }
            if (logBatch == null || logBatch.msg == null || logBatch.msg.length == 0) {
                lowFreqEmptyCount.incrementAndGet();
            } else {
                lowFreqEmptyCount.set(0);
                HashMap<String, String> hashMap = null;
                if (LogManager.isLogHeaderEnabled()) {
                    hashMap = new HashMap<>();
                    hashMap.put("logType", getLogTypeName(1));
                    hashMap.put("processName", LogManager.processName);
                }
                // Type 1 uses normalOptedUploader and stores any retry in lowFreqRetryTask.
                uploadOptedLogs(this.lowFreqHandler, logBatch, hashMap, 1);
            }
        } else {
            ClientLog.ReportEvent[] generateBatchRequestAndSelect = null;
            List<LogRecord> records = null;
            boolean closed;
            synchronized (this.logStore.lock) {
                closed = this.logStore.isDatabaseClosed();
                if (!closed) {
                    try {
                        QueryBuilder<LogRecord> builder = this.logStore.logRecordDao.queryBuilder();
                        Property property = LogRecordDao.Properties.IsDelayedLog;
                        Boolean notSet = Boolean.FALSE;
                        QueryBuilder<LogRecord> builder1 = builder.whereOr(property.eq(notSet), property.isNull());
                        Property property1 = LogRecordDao.Properties.IsHighFreq;
                        records = builder1.whereOr(property1.eq(notSet), property1.isNull()).limit(500).list();
                    } catch (Throwable th) {
                        LogUtil.logError(th, "failed to getLowFreqLogs");
                        records = null;
                    }
                }
            }
            if (!closed) {
                generateBatchRequestAndSelect = this.logStore.toReportEvents(records);
            }
            if (generateBatchRequestAndSelect == null || generateBatchRequestAndSelect.length == 0) {
                lowFreqEmptyCount.incrementAndGet();
            } else {
                lowFreqEmptyCount.set(0);
                HashMap<String, String> hashMap2 = null;
                if (LogManager.isLogHeaderEnabled()) {
                    hashMap2 = new HashMap<>();
                    hashMap2.put("logType", getLogTypeName(1));
                    hashMap2.put("processName", LogManager.processName);
                }
                // Type 1 routes to normalUploader with lowFreqRetryTask for retries.
                uploadEvents(this.lowFreqHandler, generateBatchRequestAndSelect, hashMap2, 1);
            }
        }
    }

    /**
     * Codes here differ from the upload type codes: 0 wakes the low loop, 1 wakes the high loop, 2
     * wakes both, and any other value does nothing. Under NONE nothing is scheduled.
     */
    public void scheduleSend(int type) {
        if (policy == LogPolicyHolder.LogPolicy.NONE) {
            return;
        }
        if (type == 0) {
            scheduleLowFreqSend();
        } else if (type == 1) {
            scheduleHighFreqSend();
        } else if (type == 2) {
            scheduleLowFreqSend();
            scheduleHighFreqSend();
        }
    }

    /**
     * Synchronized, and a repeated policy returns early, so switching to ALL twice cannot queue
     * two delayed loops. ALL queues the delayed loop's first tick only if none is pending and
     * resets its streak. NORMAL stops delayed ticks and the delayed retry but keeps the thread.
     * Both then wake the low and high loops.
     */
    public synchronized void setPolicy(LogPolicyHolder.LogPolicy policy) {
        if (this.policy == policy) {
            return;
        }
        this.policy = policy;
        if (policy == LogPolicyHolder.LogPolicy.NONE) {
            logger.log("LogHandler", "LogPolicy switch to NONE!!!",
                    new Object[0]);
        }

        if (policy == LogPolicyHolder.LogPolicy.ALL) {
            if (!getDelayedHandler().hasMessages(0, sendToken)) {
                delayedEmptyCount.set(0);
                getDelayedHandler().sendMessageDelayed(newSendMessage(), 10000L);
            }
            scheduleSend(2);
        } else if (policy == LogPolicyHolder.LogPolicy.NORMAL) {
            if (this.delayedHandler != null) {
                this.delayedHandler.removeCallbacks(delayedRetryTask);
                this.delayedHandler.removeCallbacksAndMessages(sendToken);
            }
            scheduleSend(2);
        } else if (policy == LogPolicyHolder.LogPolicy.NONE) {
            this.lowFreqHandler.removeCallbacks(lowFreqRetryTask);
            this.lowFreqHandler.removeCallbacksAndMessages(sendToken);
            // A null token removes every callback and message on the high handler, including
            // highFreqRetryTask and pending ticks.
            this.highFreqHandler.removeCallbacksAndMessages(null);
            // The delayed handler may never have been created, so it is only touched when
            // non-null.
            if (this.delayedHandler != null) {
                this.delayedHandler.removeCallbacks(delayedRetryTask);
                this.delayedHandler.removeCallbacksAndMessages(sendToken);
            }
        }
    }

    /**
     * First upload attempt for a byte batch. Type 2 uses the high-frequency uploader and all other
     * types the normal one. Success deletes the batch ids. On failure, retry number 1 is posted
     * after 4000 ms: type 0 is not remembered, types 1–3 are stored in their retry field, and any
     * other type gets no retry.
     */
    public void uploadOptedLogs(final Handler handler, final LogBatch logBatch,
            final Map<String, String> map, final int type) {
        if (policy == LogPolicyHolder.LogPolicy.NONE) {
            return;
        }
        // Size is taken before the upload so the failure log and later retries report the original
        // count.
        final int size = logBatch.ids.size();
        // The cast throws ClassCastException if the uploader is another OptedUploader
        // implementation; from a tick that exception ends in the handler's catch.
        if (type == 2 ? ((KwaiLogUploaderOpted) highFreqOptedUploader).uploadOpted(logBatch, map)
                : ((KwaiLogUploaderOpted) normalOptedUploader).uploadOpted(logBatch, map)) {
            logStore.deleteLogs(logBatch.ids);
        } else {
            logger.log("LogHandler",
                    "failed to upload log in opted way, retryCount = " + 0 + ", size = " + size, new Object[0]);
            if (retryDisabled) {
                return;
            }
            final RetryTask retryTask = new RetryTask() {
                @Override
                public void execute() {
                    retryOptedUpload(handler, logBatch, 1, map, type, size);
                }
            };
            if (type == 0) {
                handler.postDelayed(retryTask, 4000L);
            } else if (type == 1) {
                lowFreqRetryTask = retryTask;
                handler.postDelayed(retryTask, 4000L);
            } else if (type == 2) {
                highFreqRetryTask = retryTask;
                handler.postDelayed(retryTask, 4000L);
            } else if (type == 3) {
                delayedRetryTask = retryTask;
                handler.postDelayed(retryTask, 4000L);
            }
        }
    }

    /**
     * Wraps the events in one BatchReportEvent and sends it, through highFreqUploader for type 2
     * and normalUploader otherwise. Success deletes the matching stored records. On failure, type
     * 4 or disabled retry drops the batch. Type 0 puts a single event back into the store with no
     * retry. Types 1–3 retry after 4000 ms.
     */
    public void uploadEvents(final Handler handler, ClientLog.ReportEvent[] reportEventArr,
            final Map<String, String> map, final int type) {
        if (policy == LogPolicyHolder.LogPolicy.NONE) {
            return;
        }
        ClientLog.BatchReportEvent batchReportEvent = new ClientLog.BatchReportEvent();
        batchReportEvent.event = reportEventArr;
        final int length = reportEventArr.length;
        // Final alias so the anonymous retry task can capture the batch.
        final ClientLog.BatchReportEvent batchReportEvent2 = batchReportEvent;
        boolean uploaded;
        if (type == 2) {
            uploaded = highFreqUploader.upload(batchReportEvent, map);
        } else {
            // A lone immediate event carrying a heart beat whose type is neither 0 nor 1 gets an
            // extra log line before upload.
            if (type == 0 && reportEventArr.length == 1) {
                ClientLog.ReportEvent firstEvent = reportEventArr[0];
                if (!(firstEvent == null || firstEvent.statPackage == null || firstEvent.statPackage.heartBeatEvent == null)) {
                    ClientStat.HeartBeatEvent watchEvent = reportEventArr[0].statPackage.heartBeatEvent;
                    if (!(watchEvent == null || watchEvent.type == 0 || reportEventArr[0].statPackage.heartBeatEvent.type == 1)) {
                        LogManager.logger().log("LogHandler",
                                "real uploading heart beat event, type = " + reportEventArr[0].statPackage.heartBeatEvent.type,
                                new Object[0]);
                    }
                }
            }
            uploaded = normalUploader.upload(batchReportEvent, map);
        }
        if (uploaded) {
            logStore.deleteLogsForEvents(batchReportEvent.event);
            // After a successful send of such a heart beat, HeartBeatReporter receives its key,
            // type and client timestamp.
            if (type == 0 && reportEventArr.length == 1) {
                ClientLog.ReportEvent firstEvent2 = reportEventArr[0];
                if (firstEvent2 != null && firstEvent2.statPackage != null && firstEvent2.statPackage.heartBeatEvent != null) {
                    ClientStat.HeartBeatEvent watchEvent2 = reportEventArr[0].statPackage.heartBeatEvent;
                    if (watchEvent2 != null && watchEvent2.type != 0 && reportEventArr[0].statPackage.heartBeatEvent.type != 1) {
                        HeartBeatReporter.updateHeartBeat(LogUtil.getLogKey(reportEventArr[0]), reportEventArr[0].statPackage.heartBeatEvent.type, reportEventArr[0].clientTimestamp);
                    }
                }
            }
        } else {
            // Always false in this branch; it is only used in the log message below.
            final boolean uploadResult = uploaded;
            logger.log("LogHandler",
                    "failed to upload log, retryCount = " + 0 + ", size = " + length, new Object[0]);
            if (type == 4 || retryDisabled) {
                return;
            }
            if (type == 0) {
                // Immediate heart beat events are kept in the database instead of being retried.
                if (batchReportEvent.event != null && batchReportEvent.event.length == 1) {
                    ClientLog.ReportEvent firstEvent3 = batchReportEvent.event[0];
                    if (!(firstEvent3 == null || logStore == null)) {
                        boolean inserted = logStore.addLog(firstEvent3, false);
                        if (!(firstEvent3.statPackage == null || firstEvent3.statPackage.heartBeatEvent == null)) {
                            ClientStat.HeartBeatEvent watchEvent3 = firstEvent3.statPackage.heartBeatEvent;
                            if (!(watchEvent3 == null || watchEvent3.type == 0 || firstEvent3.statPackage.heartBeatEvent.type == 1)) {
                                String eventKey = LogUtil.getLogKey(firstEvent3);
                                LogManager.logger().log("LogHandler",
                                        "heart beat event inserted into database, result = " + uploadResult + ", type = " + firstEvent3.statPackage.heartBeatEvent.type + ", key = " + eventKey,
                                        new Object[0]);

                                // The reporter gets the heart beat type only if addLog reported an
                                // insert, and 0 otherwise.
                                HeartBeatReporter.updateHeartBeat(eventKey, inserted ? firstEvent3.statPackage.heartBeatEvent.type : 0, firstEvent3.clientTimestamp);
                            }
                        }
                    }
                }
                return;
            }
            final RetryTask retryTask = new RetryTask() {
                @Override
                public void execute() {
                    retryUpload(handler, batchReportEvent2, 1, map, type, length);
                }
            };
            // Types 0 and 4 have already returned, so only types 1–3 reach here; other values post
            // no retry.
            if (type == 1) {
                this.lowFreqRetryTask = retryTask;
                handler.postDelayed(retryTask, 4000L);
            } else if (type == 2) {
                this.highFreqRetryTask = retryTask;
                handler.postDelayed(retryTask, 4000L);
            } else if (type == 3) {
                this.delayedRetryTask = retryTask;
                handler.postDelayed(retryTask, 4000L);
            }
        }
    }

    /**
     * Retries a byte batch with doubling delays. Trace: the first attempt fails and retry 1 runs
     * after 4 s. It fails and retry 2 runs 2^1 × 4000 = 8 s later. It fails and retry 3 runs 16 s
     * later, which uploads nothing and only runs the give-up pass.
     */
    public void retryOptedUpload(final Handler handler, final LogBatch logBatch, final int retryCount,
            final Map<String, String> map, final int type, final int size) {
        // Give-up pass per id: null ids are skipped, and expired, over-retained ids are deleted.
        // Every other id is marked failed and stays stored for a later tick to read again.
        if (retryCount >= 3) {
            for (Long id : logBatch.ids) {
                if (id == null) {
                    continue;
                }
                if (System.currentTimeMillis() - logStore.getFirstFailTimestamp(id) > expireTimeMs
                        && logStore.getFailedCount(id) >= maxRetainCount) {
                    logStore.deleteLogById(id);
                    continue;
                }
                logStore.markLogFailed(id);
            }
            return;
        }
        // The same uploader choice as the first attempt, so the retry sends to the same endpoint.
        if (type == 2 ? ((KwaiLogUploaderOpted) highFreqOptedUploader).uploadOpted(logBatch, map)
                : ((KwaiLogUploaderOpted) normalOptedUploader).uploadOpted(logBatch, map)) {
            logStore.deleteLogs(logBatch.ids);
        } else {
            logger.log("LogHandler",
                    "failed to upload log in opted way, retryCount = " + retryCount + ", size = " + size, new Object[0]);
            if (retryDisabled) {
                return;
            }
            final RetryTask retryTask = new RetryTask() {
                @Override
                public void execute() {
                    retryOptedUpload(handler, logBatch, retryCount + 1, map, type, size);
                }
            };
            // 2^retryCount × 4000 ms: 8000 for retry count 1 and 16000 for 2. The cast to int is
            // well within range for counts below 3.
            int delayMs = (int) (Math.pow(2.0d, (double) retryCount) * 4000.0d);
            if (type == 0) {
                handler.postDelayed(retryTask, (long) delayMs);
            } else if (type == 1) {
                lowFreqRetryTask = retryTask;
                handler.postDelayed(retryTask, (long) delayMs);
            } else if (type == 2) {
                highFreqRetryTask = retryTask;
                handler.postDelayed(retryTask, (long) delayMs);
            } else if (type == 3) {
                delayedRetryTask = retryTask;
                handler.postDelayed(retryTask, (long) delayMs);
            }
        }
    }

    /**
     * Event-batch twin of retryOptedUpload with the same 4 s, 8 s, 16 s timing. In the give-up
     * pass, type 0 puts a single event back into the store and updates its heart beat as in
     * uploadEvents. Other types mark or delete each event by its clientIncrementId.
     */
    public void retryUpload(final Handler handler, final ClientLog.BatchReportEvent batchReportEvent,
            final int retryCount, final Map<String, String> map, final int type, final int size) {

        if (retryCount >= 3) {
            if (type == 0) {
                if (batchReportEvent.event != null && batchReportEvent.event.length == 1) {
                    ClientLog.ReportEvent firstEvent = batchReportEvent.event[0];
                    if (!(firstEvent == null || this.logStore == null)) {
                        boolean inserted = this.logStore.addLog(firstEvent, false);
                        if (!(firstEvent.statPackage == null || firstEvent.statPackage.heartBeatEvent == null)) {
                            ClientStat.HeartBeatEvent watchEvent = firstEvent.statPackage.heartBeatEvent;
                            if (!(watchEvent == null || watchEvent.type == 0 || firstEvent.statPackage.heartBeatEvent.type == 1)) {
                                String eventKey = LogUtil.getLogKey(firstEvent);
                                HeartBeatReporter.updateHeartBeat(eventKey, inserted ? firstEvent.statPackage.heartBeatEvent.type : 0, firstEvent.clientTimestamp);
                            }
                        }
                    }
                }
                return;
            }
            ClientLog.ReportEvent[] reportEventArr = batchReportEvent.event;
            int length = reportEventArr.length;
            int i = 0;
            while (i < length) {
                ClientLog.ReportEvent reportEvent = reportEventArr[i];
                if (reportEvent != null && this.logStore != null) {
                    // The clientIncrementId of each event is used as the stored record id for the
                    // failure timestamp, failure count, delete and mark calls.
                    if (System.currentTimeMillis() - this.logStore.getFirstFailTimestamp(reportEvent.clientIncrementId) > this.expireTimeMs
                            && this.logStore.getFailedCount(reportEvent.clientIncrementId) >= this.maxRetainCount) {
                        this.logStore.deleteLogById(reportEvent.clientIncrementId);
                    } else {
                        this.logStore.markLogFailed(reportEvent.clientIncrementId);
                    }
                    i++;
                    continue;
                }
                // A missing event clears every stored record.
                if (this.logStore != null) {
                    synchronized (this.logStore.lock) {
                        if (!this.logStore.isDatabaseClosed()) {
                            try {
                                this.logStore.logRecordDao.deleteAll();
                            } catch (Throwable th) {
                                LogUtil.logError(th, "failed to deleteAll");
                            }
                        }
                    }
                }
                // The loop ends at the first null event, after the records were cleared.
                break;
            }
            return;
        }
        // Success deletes stored records only when the batch holds at least one event.
        if (type == 2 ? this.highFreqUploader.upload(batchReportEvent, map) : this.normalUploader.upload(batchReportEvent, map)) {
            if (!(batchReportEvent.event == null || batchReportEvent.event.length <= 0)) {
                this.logStore.deleteLogsForEvents(batchReportEvent.event);
            }
        } else {
            this.logger.log("LogHandler",
                    "failed to upload log, retryCount = " + retryCount + ", size = " + size, new Object[0]);
            if (!this.retryDisabled) {
                final RetryTask retryTask = new RetryTask() {
                    @Override
                    public void execute() {
                        retryUpload(handler, batchReportEvent, retryCount + 1, map, type, size);
                    }
                };
                // The same doubling delay as retryOptedUpload, so both kinds of batch back off on
                // one schedule.
                int delayMs = (int) (Math.pow(2.0d, (double) retryCount) * 4000.0d);
                if (type == 0) {
                    handler.postDelayed(retryTask, (long) delayMs);
                } else if (type == 1) {
                    this.lowFreqRetryTask = retryTask;
                    handler.postDelayed(retryTask, (long) delayMs);
                } else if (type == 2) {
                    this.highFreqRetryTask = retryTask;
                    handler.postDelayed(retryTask, (long) delayMs);
                } else if (type == 3) {
                    this.delayedRetryTask = retryTask;
                    handler.postDelayed(retryTask, (long) delayMs);
                }
            }
        }
    }

    /**
     * Maps an upload type code to the "logType" header value: 0 immediate, 1 low-frequency, 2
     * high-frequency, 3 delayed, 4 latest. Any other code yields "UNKNOWN".
     */
    public String getLogTypeName(int logType) {
        if (logType == 0) {
            return "IMMEDIATE_LOG";
        } else if (logType == 1) {
            return "LOW_FREQ_LOG";
        } else if (logType == 2) {
            return "HIGH_FREQ_LOG";
        } else if (logType == 4) {
            return "LATEST_LOG";
        } else if (logType == 3) {
            return "DELAYED_LOG";
        } else {
            return "UNKNOWN";
        }
    }
}
