/*
 * Holds pending MMP report entries by key, a deque of keys to retry, and per-key info carrying a
 * timestamp and a retry count. addEntry pushes a key to the front of the deque. pollValidEntry
 * pops keys until one is still inside the validity window with at most 10 retries. removeEntry
 * drops a key from all three collections. Every method except timeLess is synchronized on the
 * instance.
 */
package com.kwai.network.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class MmpDataCache {
    public final Deque<String> mmpRetryKeyQueue = new LinkedList<>();
    public final Map<String, MmpEntry> mmpReportEntities = new HashMap<>();
    public final Map<String, MmpInfo> mmpInfoMap = new HashMap<>();
    public long effectTime = 0;

    /**
     * Tells whether less than effectTime ms of elapsedRealtime has passed since timestamp. An
     * unset window (0) is first set to 10 minutes (600000 ms), so, for example, an entry stamped 5
     * minutes ago still counts as valid.
     */
    public final boolean timeLess(long timestamp) {
        long elapsed = SystemClock.elapsedRealtime() - timestamp;
        if (effectTime == 0) {
            long defaultEffectTime = 10L * 60 * 1000;
            this.effectTime = defaultEffectTime;
            AdLogger.debug("MMPDataOperator", "获取到的有效期的值 time: " + defaultEffectTime + " effectTime:" + effectTime);
        }
        return elapsed < effectTime;
    }

    public synchronized void handleReportFailure(String key, ReportService.Request request,
                                                 ReportService.ReportCallback.Info response, Exception ex) {
        if (TextUtils.isEmpty(key)) return;

        ReportService reporterService = ServiceManager.get(ReportService.class);
        removeEntry(false, key);
    }

    public synchronized MmpEntry pollValidEntry() {
        String poll = mmpRetryKeyQueue.pollFirst();
        if (TextUtils.isEmpty(poll)) return null;

        MmpInfo mmpInfo = mmpInfoMap.get(poll);
        // Keys with no info or a zero timestamp skip the age and retry checks and return their
        // entry directly.
        long timestamp = mmpInfo == null ? 0 : mmpInfo.timestamp;
        if (timestamp != 0) {
            // 判断 mmp 是否中是否在有效期内，并判断重试次数是否还在上限内
            if (timeLess(timestamp) && mmpInfo.retryCount <= 10) {
                return mmpReportEntities.get(poll);
            }

            // 已过期或超过重试次数，移除掉这个key
            if (!timeLess(timestamp) || mmpInfo.retryCount > 10) {
                removeEntry(false, poll);
            }

            // 递归去下一个内容
            return pollValidEntry();
        }
        return mmpReportEntities.get(poll);
    }

    // 添加 MMP 实体
    public synchronized void addEntry(MmpEntry mmpEntity) {
        offerQueue(mmpEntity.key);
        mmpReportEntities.put(mmpEntity.key, mmpEntity);
    }

    // 将 key 添加到重试队列头部
    public final synchronized void offerQueue(String key) {
        if (TextUtils.isEmpty(key)) return;

        mmpRetryKeyQueue.offerFirst(key);
    }

    // 移除 MMP 实体
    public synchronized void removeEntry(boolean success, String key) {
        if (TextUtils.isEmpty(key)) return;

        if (!success) {
            MmpInfo mmpInfo = mmpInfoMap.get(key);
            MmpEntry mmpEntity = mmpReportEntities.get(key);
            if (mmpInfo != null && mmpEntity != null) {
                AdLogger.info("MMPDataOperator", "联盟埋点链接上报失败移除remove: " + mmpInfo.name);
            }
        }
        // Removal happens whether or not success is true; the flag only decides whether the
        // failure is logged.
        mmpRetryKeyQueue.remove(key);
        mmpReportEntities.remove(key);
        mmpInfoMap.remove(key);
    }
}
