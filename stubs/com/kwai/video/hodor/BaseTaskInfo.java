// Stand-in for the maker's native download engine (com.kwai.video.hodor, not served here): what a download task reports.
package com.kwai.video.hodor;

/**
 * State, byte counts, error code and the CDN stat of one engine task, as last reported.
 */
public class BaseTaskInfo {
    /** Fetching bytes. */
    public static final int STATE_RUNNING = 0;
    /** The file is at its path. */
    public static final int STATE_SUCCESS = 1;
    /** Cancelled or abandoned. */
    public static final int STATE_CANCELLED = 2;
    /** Failed after its retries. */
    public static final int STATE_FAILED = 3;
    /** Paused; resume() goes on from the bytes kept. */
    public static final int STATE_PAUSED = 4;
    /** Submitted, waiting for a worker. */
    public static final int STATE_WAITING = 5;
    /** Not submitted yet. */
    public static final int STATE_NONE = -1;

    volatile int mTaskState = STATE_NONE;
    volatile long mProgressBytes;
    volatile long mTotalBytes;
    volatile int mErrorCode;
    volatile String mCdnStatJson;

    public int getTaskState() {
        return mTaskState;
    }

    public long getProgressBytes() {
        return mProgressBytes;
    }

    public long getTotalBytes() {
        return mTotalBytes;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getCdnStatJson() {
        return mCdnStatJson;
    }
}
