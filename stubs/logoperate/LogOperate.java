// Stand-in for the log SDK's log operator (the maker's logging library, logoperate, not served here): keeps events in the local log store and uploads them in batches.
package logoperate;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.log.db.greendao.LogRecord;
import com.velbeno.gifshow.log.db.greendao.LogRecordDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.api2.LogPolicyHolder;
import app.log.store.LogDbOpenHelper;
import app.log.store.LogStore;
import logpolicy.UploadPolicy;
import logsdk.LogConfig;
import logupload.BatchUploader;
import storage.LogStorage;

/**
 * One per process: events the log manager accepts are written to the log database, realtime ones
 * are uploaded at once, the others with the next batch (every upload interval, or on flush).
 * Uploaded rows are deleted; rows of a failed upload stay for the next batch.
 */
public class LogOperate {
    /** Largest number of rows sent in one batch. */
    public static final int BATCH_SIZE = 50;

    public static final class Holder {
        public static final LogOperate INSTANCE = new LogOperate();
    }

    public volatile boolean exitRequested;
    public volatile String lastActivityId;
    public final Set<String> activityIds = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    public final Set<String> startedActivityIds = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    public volatile boolean initStarted;
    public volatile boolean initialized;
    public final Handler handler;
    public volatile Store logStore;
    public final PolicyManager policyManager = new PolicyManager();
    public volatile BatchUploader<ClientLog.BatchReportEvent> uploader;
    public volatile long uploadIntervalMillis;
    /** The app's log handler, told to send after an event is kept (app.audio.DispatchTaskTwo); none is set here. */
    public volatile com.velbeno.gifshow.log.LogHandler logHandler;
    private final Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            upload();
        }
    };

    public LogOperate() {
        HandlerThread thread = new HandlerThread("log-operate");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** Opens the log database named by the configuration and takes its batch uploader. */
    public void init(Context context, LogConfig config) {
        LogDbOpenHelper helper = new LogDbOpenHelper(context, config.getDatabaseName(), null);
        Store store = new Store(LogStorage.obtain(context, "log_operate"), new LogStore(helper.getWritableDatabase()));
        uploader = config.createBatchUploader(null, null);
        uploadIntervalMillis = config.getUploadIntervalMillis();
        UploadPolicy policy = config.getUploadPolicy();
        logStore = store;
        initialized = true;
        if (policy != null) {
            updatePolicy(policy, false);
        }
        scheduleUpload();
    }

    /** Stores the event; a realtime one is uploaded right away. */
    public void addLog(boolean realtime, boolean highFreq, ClientLog.ReportEvent event) {
        Store store = logStore;
        if (store == null || !store.reportEnabled || event == null) {
            return;
        }
        if (store.dbHelper.addLog(event, highFreq) && realtime) {
            handler.post(uploadTask);
        }
    }

    /** Applies a policy: DROP and DELAY go to the store, the others keep logs and send them. */
    public synchronized void updatePolicy(UploadPolicy policy, boolean fromServer) {
        Store store = logStore;
        LogPolicyHolder.LogState state;
        switch (policy) {
            case DROP:
                state = LogPolicyHolder.LogState.DROP;
                break;
            case DELAY:
                state = LogPolicyHolder.LogState.DELAY;
                break;
            default:
                state = LogPolicyHolder.LogState.DEFAULT;
                break;
        }
        if (store != null) {
            store.dbHelper.logState = state;
            store.reportEnabled = true;
        }
        policyManager.uploadPolicy = state == LogPolicyHolder.LogState.DROP ? LogPolicyHolder.LogPolicy.NONE
                : LogPolicyHolder.LogPolicy.NORMAL;
    }

    private void scheduleUpload() {
        long interval = uploadIntervalMillis;
        if (interval > 0) {
            handler.removeCallbacks(uploadTask);
            handler.postDelayed(uploadTask, interval);
        }
    }

    /**
     * Sends the stored rows, oldest first, in batches of BATCH_SIZE; true when every batch was
     * taken. Runs on the caller's thread.
     */
    public boolean upload() {
        Store store = logStore;
        BatchUploader<ClientLog.BatchReportEvent> target = uploader;
        if (store == null || target == null || policyManager.uploadPolicy == LogPolicyHolder.LogPolicy.NONE) {
            return false;
        }
        boolean allSent = true;
        long lastId = -1L;
        while (true) {
            List<LogRecord> records;
            synchronized (store.dbHelper.lock) {
                if (store.dbHelper.isDatabaseClosed()) {
                    return false;
                }
                records = store.dbHelper.logRecordDao.queryBuilder()
                        .where(LogRecordDao.Properties.Id.gt(lastId))
                        .orderAsc(LogRecordDao.Properties.Id).limit(BATCH_SIZE).list();
            }
            if (records.isEmpty()) {
                break;
            }
            List<ClientLog.ReportEvent> events = new ArrayList<>();
            List<Long> ids = new ArrayList<>();
            for (LogRecord record : records) {
                lastId = record.getId();
                if (Boolean.TRUE.equals(record.getIsDelayedLog())) {
                    continue;
                }
                try {
                    events.add(MessageNano.mergeFrom(new ClientLog.ReportEvent(), record.getLogContent()));
                    ids.add(record.getId());
                } catch (Throwable ignored) {
                }
            }
            if (events.isEmpty()) {
                continue;
            }
            ClientLog.BatchReportEvent batch = new ClientLog.BatchReportEvent();
            batch.event = events.toArray(new ClientLog.ReportEvent[0]);
            boolean sent;
            try {
                sent = target.upload(batch, new HashMap<String, String>());
            } catch (Throwable e) {
                sent = false;
            }
            if (sent) {
                store.dbHelper.deleteLogs(ids);
            } else {
                for (Long id : ids) {
                    store.dbHelper.markLogFailed(id);
                }
                allSent = false;
                break;
            }
        }
        scheduleUpload();
        return allSent;
    }

    /** The log database and the preferences kept beside it. */
    public static final class Store {
        public final LogStorage prefs;
        public final LogStore dbHelper;
        public volatile boolean reportEnabled = true;

        public Store(LogStorage prefs, LogStore dbHelper) {
            this.prefs = prefs;
            this.dbHelper = dbHelper;
        }
    }

    /** The upload policy now in force. */
    public static final class PolicyManager {
        public volatile LogPolicyHolder.LogPolicy uploadPolicy = LogPolicyHolder.LogPolicy.NORMAL;
    }
}
