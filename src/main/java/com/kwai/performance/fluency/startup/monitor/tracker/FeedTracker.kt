/*
 * A singleton whose static hooks record feed timing points: data request start and end, list
 * binding, and cover request start and end. Each point uses a CACHE_ or NETWORK_ key chosen by the
 * cache flag. Every hook calls trackTime. The failure hooks and the cover success hook also call
 * finishTrack with a reason, but only when trackTime returned true. onResetTrack removes all ten
 * keys on a "WARM" reset, and onFinishTrack does nothing.
 */
package com.kwai.performance.fluency.startup.monitor.tracker

import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker
import no.TrackerContract
import no.TrackerDelegate
import no.TrackerMonitor

/**
 * 首页视频卡片加载展现过程
 *
 */
object FeedTracker : Tracker(), TrackerMonitor by TrackerDelegate(), TrackerContract {

    /**
     * 视频卡片数据拉取开始
     *
     * @param cache 是否来自缓存
     */
    @JvmStatic
    fun onFeedRequestStart(cache: Boolean) {
        if (cache) {
            trackTime("CACHE_FEED_PRE_REQUEST")
        } else {
            trackTime("NETWORK_FEED_PRE_REQUEST")
        }
    }

    /**
     * 视频卡片数据拉取成功结束
     *
     * @param cache 是否来自缓存
     */
    @JvmStatic
    fun onFeedRequestSuccess(cache: Boolean) {
        // Success and failure use the same POST_REQUEST key, so either one closes the request
        // segment.
        if (cache) {
            trackTime("CACHE_FEED_POST_REQUEST")
        } else {
            trackTime("NETWORK_FEED_POST_REQUEST")
        }
    }

    /**
     * 视频卡片数据拉取失败结束
     *
     * @param cache 是否来自缓存
     */
    @JvmStatic
    fun onFeedRequestFailed(cache: Boolean, e: Throwable? = null) {
        if (cache) {
            // takeIf lets the Boolean through only when it is true, so finishTrack runs only if
            // trackTime returned true for this point.
            trackTime("CACHE_FEED_POST_REQUEST").takeIf { it }?.also {
                finishTrack("FEED_REQUEST_FAILED")
            }
        } else {
            trackTime("NETWORK_FEED_POST_REQUEST").takeIf { it }?.also {
                finishTrack("FEED_REQUEST_FAILED")
            }
        }
    }

    /**
     * 视频卡片数据与列表绑定
     *
     * @param cache 是否来自缓存
     */
    @JvmStatic
    fun onFeedBind(cache: Boolean) {
        if (cache) {
            trackTime("CACHE_FEED_BIND")
        } else {
            trackTime("NETWORK_FEED_BIND")
        }
    }

    /**
     * 视频卡片封面拉取开始
     *
     * @param cache 是否来自缓存
     */
    @JvmStatic
    fun onFeedCoverRequestStart(cache: Boolean) {
        if (cache) {
            trackTime("CACHE_FEED_COVER_PRE_REQUEST")
        } else {
            trackTime("NETWORK_FEED_COVER_PRE_REQUEST")
        }
    }

    /**
     * 视频卡片封面拉取成功结束
     *
     * @param cache 是否来自缓存
     */
    @JvmStatic
    fun onFeedCoverRequestSuccess(cache: Boolean) {
        // The if-else is an expression that yields trackTime's Boolean, so a single takeIf covers
        // both branches. For example, cache=false records NETWORK_FEED_COVER_POST_REQUEST and, if
        // that returns true, finishes with FEED_COVER_REQUEST_SUCCESS.
        if (cache) {
            trackTime("CACHE_FEED_COVER_POST_REQUEST")
        } else {
            trackTime("NETWORK_FEED_COVER_POST_REQUEST")
        }.takeIf { it }?.also {
            finishTrack("FEED_COVER_REQUEST_SUCCESS")
        }
    }

    /**
     * 视频卡片封面拉取失败结束
     *
     * @param cache 是否来自缓存
     */
    @JvmStatic
    fun onFeedCoverRequestFailed(cache: Boolean, e: Throwable? = null) {
        if (cache) {
            trackTime("CACHE_FEED_COVER_POST_REQUEST")
        } else {
            trackTime("NETWORK_FEED_COVER_POST_REQUEST")
        }.takeIf { it }?.also {
            finishTrack("FEED_COVER_REQUEST_FAILED")
        }
    }

    override fun onResetTrack(mode: String) {
        // Any mode other than "WARM" leaves the recorded points in place.
        if (mode == "WARM") {
            removeEvent("CACHE_FEED_PRE_REQUEST")
            removeEvent("CACHE_FEED_POST_REQUEST")
            removeEvent("CACHE_FEED_BIND")
            removeEvent("CACHE_FEED_COVER_PRE_REQUEST")
            removeEvent("CACHE_FEED_COVER_POST_REQUEST")
            removeEvent("NETWORK_FEED_PRE_REQUEST")
            removeEvent("NETWORK_FEED_POST_REQUEST")
            removeEvent("NETWORK_FEED_BIND")
            removeEvent("NETWORK_FEED_COVER_PRE_REQUEST")
            removeEvent("NETWORK_FEED_COVER_POST_REQUEST")
        }
    }

    override fun onFinishTrack(reason: String) {
        // nothing to do when tracking finishes
    }

}
