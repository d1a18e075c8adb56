// Stand-in for the maker's native download engine (com.kwai.video.hodor, not served here): fetches one resource to a file over URLConnection.
package com.kwai.video.hodor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One resource download: the urls are tried in turn, the bytes go to a ".tmp" file beside the
 * target and are renamed into place when complete. A paused task keeps its bytes and resumes with
 * a Range request. Tasks run on a small pool, higher QoS class and priority first.
 */
public class ResourceDownloadTask {
    /** The error code of a Wi-Fi only task started without Wi-Fi. */
    public static final int ERROR_WIFI_REQUIRED = -1911;
    /** The error code of a failure with no HTTP status. */
    public static final int ERROR_IO = -1;

    /** The task's events, called on the engine's worker thread (pause/cancel of a waiting task: the caller's). */
    public interface ResourceDownloadCallback {
        void onStarted();

        void onConnected(String etag, boolean isContinue, long soFarBytes, long totalBytes);

        void onProgress(long soFarBytes, long totalBytes);

        void onPending(long soFarBytes, long totalBytes);

        void onPaused(long soFarBytes, long totalBytes);

        void onCompleted();

        void onFailed(Throwable e);

        void onCancelled();
    }

    /** What the task reports. */
    public static class TaskInfo extends BaseTaskInfo {
    }

    private static final AtomicLong sSequence = new AtomicLong();
    private static final ThreadPoolExecutor sWorkers = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), r -> {
                Thread thread = new Thread(r, "hodor-download");
                thread.setDaemon(true);
                return thread;
            });

    private final String[] mUrls;
    private final Map<String, String> mHeaders = new HashMap<>();
    private final String mCacheKey;
    private final Map<String, Object> mTags = new ConcurrentHashMap<>();
    private final TaskInfo mTaskInfo = new TaskInfo();
    private ResourceDownloadCallback mCallback;
    private String mExpectSavePath;
    private String mBizType;
    private String mP2spPolicy;
    private int mEvictStrategy;
    private boolean mOnlyWifi;
    private boolean mForceReDownload;
    private boolean mDeleteCacheOnCancel = true;
    private boolean mDisableForceRangeRequest;
    private boolean mUpdatePriorityIfExist;
    private int mMaxRetryCount = 3;
    private int mConnectTimeoutMs = 15000;
    private int mReadTimeoutSeconds = 30;
    private int mProgressIntervalMs = 500;
    private int mTaskQosClass;
    private int mPriority;
    private volatile int mMaxSpeedKbps = -1;
    private volatile long mSpeed;
    private volatile boolean mPauseRequested;
    private volatile boolean mCancelRequested;
    private volatile boolean mAbandon;
    private Job mJob;

    public ResourceDownloadTask(String[] urls, Map<String, String> headers, String cacheKey) {
        mUrls = urls;
        if (headers != null) {
            mHeaders.putAll(headers);
        }
        mCacheKey = cacheKey;
    }

    public String getCacheKey() {
        return mCacheKey;
    }

    public TaskInfo getTaskInfo() {
        return mTaskInfo;
    }

    public int getTaskState() {
        return mTaskInfo.mTaskState;
    }

    public long getTotalBytes() {
        return mTaskInfo.mTotalBytes;
    }

    /** Bytes per second over the last read window; 0 when not running. */
    public long getCurrentDownloadSpeed() {
        return mTaskInfo.mTaskState == BaseTaskInfo.STATE_RUNNING ? mSpeed : 0;
    }

    public Object getTag(String key) {
        return mTags.get(key);
    }

    public void setTag(String key, Object value) {
        if (key != null && value != null) {
            mTags.put(key, value);
        }
    }

    public String getTargetFilePath() {
        if (mExpectSavePath != null) {
            return mExpectSavePath;
        }
        Context context = Hodor.sContext;
        File dir = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(new File(dir, "hodor"), mCacheKey).getPath();
    }

    public void addHeader(Map<String, String> headers) {
        if (headers != null) {
            mHeaders.putAll(headers);
        }
    }

    public boolean isOnlyDownloadUnderWifi() {
        return mOnlyWifi;
    }

    public void setOnlyDownloadUnderWifi(boolean onlyWifi) {
        mOnlyWifi = onlyWifi;
    }

    public void setResourceDownloadCallback(ResourceDownloadCallback callback) {
        mCallback = callback;
    }

    public void setExpectSavePath(String path) {
        mExpectSavePath = path;
    }

    public void setBizType(String bizType) {
        mBizType = bizType;
    }

    public void setP2spPolicy(String policy) {
        mP2spPolicy = policy;
    }

    public void setEvictStrategy(int strategy) {
        mEvictStrategy = strategy;
    }

    public void setForceReDownload(boolean force) {
        mForceReDownload = force;
    }

    public void setDeleteCacheOnCancel(boolean delete) {
        mDeleteCacheOnCancel = delete;
    }

    public void setDisableForceRangeRequest(boolean disable) {
        mDisableForceRangeRequest = disable;
    }

    public void setUpdatePriorityIfExist(boolean update) {
        mUpdatePriorityIfExist = update;
    }

    public void setTaskMaxRetryCount(int count) {
        mMaxRetryCount = count;
    }

    public void setConnectTimeoutMs(int timeoutMs) {
        mConnectTimeoutMs = timeoutMs;
    }

    /** In seconds. */
    public void setReadTimeout(int timeoutSeconds) {
        mReadTimeoutSeconds = timeoutSeconds;
    }

    public void setProgressCallbackIntervalMs(int intervalMs) {
        mProgressIntervalMs = intervalMs;
    }

    public void setTaskQosClass(int qosClass) {
        mTaskQosClass = qosClass;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    /** The limit of the next run; a negative or zero value is no limit. */
    public void setMaxSpeedKbps(int kbps) {
        mMaxSpeedKbps = kbps;
    }

    /** The limit of the run in progress too. */
    public void updateMaxSpeedKbps(int kbps) {
        mMaxSpeedKbps = kbps;
    }

    /** Queues the task unless it is already waiting or running. */
    public void submitIfNotInQueue() {
        synchronized (this) {
            int state = mTaskInfo.mTaskState;
            if (state == BaseTaskInfo.STATE_WAITING || state == BaseTaskInfo.STATE_RUNNING) {
                return;
            }
            queue();
        }
        if (mCallback != null) {
            mCallback.onPending(mTaskInfo.mProgressBytes, mTaskInfo.mTotalBytes);
        }
    }

    /** Goes on with a paused task. */
    public void resume() {
        if (mTaskInfo.mTaskState == BaseTaskInfo.STATE_PAUSED) {
            submitIfNotInQueue();
        }
    }

    public void pause() {
        if (stopWaiting(BaseTaskInfo.STATE_PAUSED)) {
            if (mCallback != null) {
                mCallback.onPaused(mTaskInfo.mProgressBytes, mTaskInfo.mTotalBytes);
            }
        } else {
            mPauseRequested = true;
        }
    }

    /** Stops the task (a completed one stays); its bytes are dropped when delete-cache-on-cancel is set. */
    public void cancel() {
        stop(false);
    }

    /** Stops the task and drops its bytes. */
    public void abandon() {
        stop(true);
    }

    private void stop(boolean abandon) {
        boolean now;
        synchronized (this) {
            int state = mTaskInfo.mTaskState;
            if (state == BaseTaskInfo.STATE_CANCELLED || state == BaseTaskInfo.STATE_SUCCESS) {
                return;
            }
            mAbandon = abandon;
            now = stopWaiting(BaseTaskInfo.STATE_CANCELLED)
                    || (state != BaseTaskInfo.STATE_RUNNING && state != BaseTaskInfo.STATE_WAITING);
            if (now) {
                mTaskInfo.mTaskState = BaseTaskInfo.STATE_CANCELLED;
            } else {
                mCancelRequested = true;
            }
        }
        if (now) {
            dropBytes();
            if (mCallback != null) {
                mCallback.onCancelled();
            }
        }
    }

    private synchronized void queue() {
        mPauseRequested = false;
        mCancelRequested = false;
        mAbandon = false;
        mTaskInfo.mTaskState = BaseTaskInfo.STATE_WAITING;
        mJob = new Job(this);
        sWorkers.execute(mJob);
    }

    /** Takes a waiting task off the queue into the given state; false when it was not waiting. */
    private synchronized boolean stopWaiting(int state) {
        if (mTaskInfo.mTaskState != BaseTaskInfo.STATE_WAITING || !sWorkers.remove(mJob)) {
            return false;
        }
        mTaskInfo.mTaskState = state;
        return true;
    }

    private void dropBytes() {
        if (mAbandon || mDeleteCacheOnCancel) {
            new File(getTargetFilePath() + ".tmp").delete();
        }
    }

    private void run() {
        mTaskInfo.mTaskState = BaseTaskInfo.STATE_RUNNING;
        ResourceDownloadCallback callback = mCallback;
        if (callback != null) {
            callback.onStarted();
        }
        if (mCancelRequested || mPauseRequested) {
            finish(mCancelRequested ? BaseTaskInfo.STATE_CANCELLED : BaseTaskInfo.STATE_PAUSED, null, callback);
            return;
        }
        File target = new File(getTargetFilePath());
        if (!mForceReDownload && target.isFile() && target.length() > 0) {
            mTaskInfo.mProgressBytes = mTaskInfo.mTotalBytes = target.length();
            finish(BaseTaskInfo.STATE_SUCCESS, null, callback);
            return;
        }
        if (mOnlyWifi && !onWifi()) {
            mTaskInfo.mErrorCode = ERROR_WIFI_REQUIRED;
            finish(BaseTaskInfo.STATE_FAILED, new IOException("Wi-Fi required"), callback);
            return;
        }
        IOException failure = null;
        for (int attempt = 0; attempt <= Math.max(0, mMaxRetryCount); attempt++) {
            String url = mUrls.length == 0 ? "" : mUrls[attempt % mUrls.length];
            try {
                int result = fetch(url, target, callback);
                finish(result, null, callback);
                return;
            } catch (IOException e) {
                failure = e;
            }
        }
        finish(BaseTaskInfo.STATE_FAILED, failure, callback);
    }

    /** One try; returns the end state (success, paused or cancelled) or throws. */
    private int fetch(String url, File target, ResourceDownloadCallback callback) throws IOException {
        long start = System.currentTimeMillis();
        File temp = new File(target.getPath() + ".tmp");
        if (temp.getParentFile() != null) {
            temp.getParentFile().mkdirs();
        }
        long offset = temp.isFile() ? temp.length() : 0;
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(mConnectTimeoutMs);
        connection.setReadTimeout(mReadTimeoutSeconds * 1000);
        for (Map.Entry<String, String> header : mHeaders.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        boolean isContinue = false;
        int code = 200;
        if (connection instanceof HttpURLConnection) {
            code = ((HttpURLConnection) connection).getResponseCode();
            if (code >= 400) {
                mTaskInfo.mErrorCode = code;
                throw new IOException("HTTP " + code + " for " + url);
            }
            isContinue = code == HttpURLConnection.HTTP_PARTIAL;
        }
        if (!isContinue) {
            offset = 0;
        }
        long length = connection.getContentLengthLong();
        long total = length < 0 ? 0 : offset + length;
        mTaskInfo.mProgressBytes = offset;
        mTaskInfo.mTotalBytes = total;
        if (callback != null) {
            callback.onConnected(connection.getHeaderField("ETag"), isContinue, offset, total);
        }
        long soFar = offset;
        try (InputStream in = connection.getInputStream();
             FileOutputStream out = new FileOutputStream(temp, isContinue)) {
            byte[] buffer = new byte[8192];
            long lastReport = System.currentTimeMillis();
            long windowStart = lastReport;
            long windowBytes = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                soFar += read;
                windowBytes += read;
                mTaskInfo.mProgressBytes = soFar;
                long now = System.currentTimeMillis();
                long elapsed = Math.max(1, now - windowStart);
                mSpeed = windowBytes * 1000 / elapsed;
                int kbps = mMaxSpeedKbps;
                if (kbps > 0) {
                    // held back in slices, so a pause or cancel is not kept waiting
                    long wakeAt = now + windowBytes * 8 / kbps - elapsed;
                    while (!mCancelRequested && !mPauseRequested && System.currentTimeMillis() < wakeAt) {
                        sleep(Math.min(50, wakeAt - System.currentTimeMillis()));
                    }
                }
                if (mCancelRequested) {
                    return BaseTaskInfo.STATE_CANCELLED;
                }
                if (mPauseRequested) {
                    return BaseTaskInfo.STATE_PAUSED;
                }
                if (elapsed > 1000) {
                    windowStart = now;
                    windowBytes = 0;
                }
                if (callback != null && now - lastReport >= Math.max(0, mProgressIntervalMs)) {
                    lastReport = now;
                    callback.onProgress(soFar, Math.max(total, soFar));
                }
            }
        }
        mTaskInfo.mProgressBytes = soFar;
        mTaskInfo.mTotalBytes = Math.max(total, soFar);
        if (target.exists() && !target.delete() || !temp.renameTo(target)) {
            throw new IOException("can't move " + temp + " to " + target);
        }
        mTaskInfo.mCdnStatJson = cdnStat(url, code, soFar - offset, System.currentTimeMillis() - start);
        return BaseTaskInfo.STATE_SUCCESS;
    }

    private void finish(int state, Throwable failure, ResourceDownloadCallback callback) {
        mSpeed = 0;
        mTaskInfo.mTaskState = state;
        Hodor.log(state == BaseTaskInfo.STATE_FAILED ? 4 : 2, "task " + mCacheKey + " state " + state
                + (failure != null ? " " + failure : ""));
        if (state == BaseTaskInfo.STATE_CANCELLED) {
            dropBytes();
        }
        if (callback == null) {
            return;
        }
        switch (state) {
            case BaseTaskInfo.STATE_SUCCESS:
                callback.onCompleted();
                break;
            case BaseTaskInfo.STATE_PAUSED:
                callback.onPaused(mTaskInfo.mProgressBytes, mTaskInfo.mTotalBytes);
                break;
            case BaseTaskInfo.STATE_CANCELLED:
                callback.onCancelled();
                break;
            default:
                if (mTaskInfo.mErrorCode == 0) {
                    mTaskInfo.mErrorCode = ERROR_IO;
                }
                callback.onFailed(failure);
                break;
        }
    }

    private static boolean onWifi() {
        Context context = Hodor.sContext;
        if (context == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static String cdnStat(String url, int code, long bytes, long costMs) {
        try {
            JSONObject stat = new JSONObject();
            stat.put("url", url);
            stat.put("host", new URL(url).getHost());
            stat.put("http_code", code);
            stat.put("downloaded_bytes", bytes);
            stat.put("cost_ms", costMs);
            return stat.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A queued run, ordered by QoS class, then priority, then submit order. */
    private static final class Job implements Runnable, Comparable<Job> {
        final ResourceDownloadTask mTask;
        final int mQosClass;
        final int mPriority;
        final long mSequence = sSequence.incrementAndGet();

        Job(ResourceDownloadTask task) {
            mTask = task;
            mQosClass = task.mTaskQosClass;
            mPriority = task.mPriority;
        }

        @Override
        public void run() {
            synchronized (mTask) {
                if (mTask.mJob != this || mTask.mTaskInfo.mTaskState != BaseTaskInfo.STATE_WAITING) {
                    return;
                }
            }
            mTask.run();
        }

        @Override
        public int compareTo(Job other) {
            if (mQosClass != other.mQosClass) {
                return Integer.compare(other.mQosClass, mQosClass);
            }
            if (mPriority != other.mPriority) {
                return Integer.compare(other.mPriority, mPriority);
            }
            return Long.compare(mSequence, other.mSequence);
        }
    }
}
